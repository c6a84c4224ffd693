/*
 * Lombok generates accessors, both constructors, toString, equals and hashCode for these three
 * string fields.
 */
package com.norsaro.tuberskins.modules;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class Guide {
  String  title;
  String img;
  String  Content;
}
