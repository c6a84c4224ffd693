/*
 * Shows a vertical list of skin packs, each row with an image, a name and a description taken from
 * resource arrays, and opens detail_pack with the tapped row's position. The fragment inflates a
 * RecyclerView and gives it a ContentAdapter; the adapter reads every resource array once in its
 * constructor, and ViewHolder wires the click. A class-wide click counter decides whether a click
 * navigates straight away or first goes through ShowAds.ShowInter, whose callback resets the
 * counter and then performs the same navigation.
 */
package com.norsaro.tuberskins.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.tuberskins.Activities.detail_pack;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.R;

public class Skin_Map extends Fragment {

    /**
     * Static, so the count is shared by every Skin_Map instance and survives the fragment being
     * recreated while the process lives.
     */
    private static int StartCount=0;
    /**
     * With the value 1, clicks alternate: the first opens directly and raises StartCount to 1, and
     * the second goes through the interstitial and resets it to 0.
     */
    private int AdsCounter=1;//show Ad every n time
    /**
     * getItemCount returns this value, and binding wraps each array with a modulo, so with an
     * 8-entry array rows 8, 9 and 10 show entries 0, 1 and 2; every array must be non-empty.
     */
    private int NumberPack = 11;//number of packs, should match the array sizes
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root of skin_previews must be a RecyclerView because it is cast directly; passing
        // false for attachToRoot leaves adding it to container to the fragment manager.
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.skin_previews, container, false);

        // Set ContentAdapter as the adapter for RecyclerView.
        ContentAdapter adapter = new ContentAdapter(rv.getContext());
        rv.setAdapter(adapter);
        // Allowed because the item count is fixed at NumberPack and never changes after creation.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rv;
    }

    /**
     * Routes the click listener inside ViewHolder to ShowAds through the fragment.
     */
    private void showInter(InterCallback interCallback) {
        ShowAds.ShowInter(interCallback);
    }



    /**
     * Inner, non-static class, so it reads the enclosing fragment's AdsCounter and calls its
     * showInter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pack_img;
        TextView pack_name;
        TextView pack_description;
        Typeface MineCraftFont;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.skin_map, parent, false));

            pack_img = itemView.findViewById(R.id.pack_img);
            pack_name = itemView.findViewById(R.id.pack_name);
            pack_description = itemView.findViewById(R.id.pack_description);


            // Open the pack details, showing an interstitial every AdsCounter clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counter below the limit: navigate at once and count the click.
                    if (StartCount < AdsCounter){
                        StartCount++;
                        Context context = v.getContext();

                        Intent in = new Intent(context, detail_pack.class);
                        // The adapter position equals the pack index, because this list has no ad
                        // rows.
                        in.putExtra("position", ViewHolder.this.getAdapterPosition());
                        context.startActivity(in);
                    }else {
                        // Counter at the limit: the navigation waits inside the callback, which
                        // also resets the counter so the next cycle starts over.
                        Skin_Map.this.showInter(() -> {
                            StartCount=0;

                            Context context = v.getContext();
                            Intent in = new Intent(context, detail_pack.class);
                            in.putExtra("position", ViewHolder.this.getAdapterPosition());
                            context.startActivity(in);
                        });
                    }



                }
            });
        }

    }

    /**
     * Adapter to display recycler view.
     */
    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Set number of items in recycler view.
        private final int LENGTH = NumberPack;

        /**
         * Parallel arrays indexed by row, holding pack names, descriptions and pictures loaded
         * from resources.
         */
        private final String[] mPlaces;
        private final String[] mPlaceDesc;
        private final Drawable[] mPlacePictures;

        ContentAdapter(Context context) {
            Resources resources = context.getResources();
            mPlaces = resources.getStringArray(R.array.pack_numbers);
            mPlaceDesc = resources.getStringArray(R.array.pack_description);
            // Drawables are copied out of the TypedArray so it can be recycled straight away; it
            // must not be read after recycle.
            TypedArray a = resources.obtainTypedArray(R.array.places_picture);
            mPlacePictures = new Drawable[a.length()];
            for (int i = 0; i < mPlacePictures.length; i++) {
                mPlacePictures[i] = a.getDrawable(i);
            }
            a.recycle();
        }

        @Override

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so viewType is ignored.
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The adapter is declared with the generic RecyclerView.ViewHolder type, so the holder
            // is checked and cast before its views are set.
            if (holder instanceof ViewHolder) {
                ViewHolder holder_ = (ViewHolder) holder;


                holder_.pack_img.setImageDrawable(mPlacePictures[position % mPlacePictures.length]);
                holder_.pack_name.setText(mPlaces[position % mPlaces.length]);
                holder_.pack_description.setText(mPlaceDesc[position % mPlaceDesc.length]);
            }

        }

        @Override
        public int getItemCount() {
            return LENGTH;
        }
    }




}
