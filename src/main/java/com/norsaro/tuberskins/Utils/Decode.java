/*
 * Turns a string of binary digits into text. The first eight characters are a marker that must all
 * be '1', and the rest is read in 7-digit groups, each of which gives one character code. The
 * decoded text is logged under tag "dec". It is returned only if the marker matched and the
 * payload length is a multiple of seven; otherwise "Invalid Code" is returned.
 */
package com.norsaro.tuberskins.Utils;

import android.util.Log;

public class Decode {

public static String decode(String code){
    String signal;
    boolean isSignaled=true;

    //Locking...
    signal="11111111";
    // code must hold at least eight characters, or charAt throws.
    for (int i=0;i<8;i++){
        if (signal.charAt(i)!=code.charAt(i)){
            isSignaled=false;
            break;
        }
    }

    //Decoding...
    String normalCode,binary="";
    int index=0;
    int code_cores;
    normalCode = "";

    for(int i=8;i<code.length();i++){
        binary= binary + code.charAt(i);
    }

    code_cores = 8;
    int[][] binary_cores = new int[11101][code_cores];
    int counter = 0;
    int line = -1;
    for (int i=0;i<binary.length();i++){
        if (i%7 == 0){

            line++;
            char ch = binary.charAt(i);
            binary_cores[line][0] = ch - '0';
            counter = 1;
            continue;
        }

        char ch = binary.charAt(i);
        binary_cores[line][counter] = ch - '0';
        counter++;

    }
    int[] asciiNS = new int [11111];
    index = 0;
    for(int i=0;i<=line;i++){
        int ns=0,counterr = 0;
        // Reads the most significant digit first: "1000001" gives 64 + 1 = 65, which is the
        // character 'A'.
        for(int j = 6;j>=0;j--){
            int p = (int)Math.pow(2,counterr);
            ns += binary_cores[i][j] * p;
            counterr += 1;
        }
        asciiNS[index]=ns;
        index += 1;
    }


    for(int i=0;i<index;i++){
        char character = (char) asciiNS[i];
        normalCode=normalCode + character;
    }
    Log.e("dec","text 11 - "+normalCode);
    if (binary.length()%7 == 0 && isSignaled){
            return normalCode;
        }

    else {
        return "Invalid Code";
    }
}
}
