/*
 * Shows a vertical list of skin pictures from the skin_pic array, with a native ad row at every
 * fifth position, and opens Editor_skin for a tapped skin. ContentAdapter builds one list in which
 * null entries mark ad positions, picks each position's view type from the same Rate rule, and
 * creates either a picture holder or a Native_ViewHolder that requests its ad when it is built.
 * skinIndex turns an adapter position back into the skin's array index by subtracting the ad rows.
 * A class-wide counter decides whether each tap first shows an interstitial.
 */
package com.norsaro.tuberskins.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.tuberskins.Activities.Editor_skin;
import com.norsaro.tuberskins.Ads.ShowAds;
import com.norsaro.tuberskins.Interfaces.InterCallback;
import com.norsaro.tuberskins.R;

import java.util.ArrayList;

public class Skin_items extends Fragment {

    /**
     * With the value 1, taps alternate between direct navigation and navigation behind an
     * interstitial.
     */
    private int AdsCounter=1;
    /**
     * Static and shared by all Skin_items instances; it is separate from Skin_Map's counter, so
     * the ad pacing in the two lists is independent.
     */
    private static int StartCount=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.skin_previews, container, false);
        ContentAdapter adapter = new ContentAdapter(rv.getContext());
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        // Applies the tile_padding dimension as padding on all four sides of the list.
        int largePadding = getResources().getDimensionPixelSize(R.dimen.tile_padding);
        rv.setPadding(largePadding,largePadding,largePadding,largePadding);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        return rv;
    }

    /**
     * The index into skin_pic and skin_3d of the skin at a content row: the ad rows at 0, Rate,
     * 2 * Rate... up to it are not counted.
     */
    static int skinIndex(int adapterPosition) {
        // For position 6 the ad rows at 0 and 5 lie above it, so the result is 6 - 1 - 1 = 4, and
        // position 1 gives 0; only content rows, never ad rows, call this.
        return adapterPosition - adapterPosition / Rate - 1;
    }

    private void showInter(InterCallback interCallback) {
        ShowAds.ShowInter(interCallback);
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.img_skin, parent, false));
            picture = itemView.findViewById(R.id.skin_img);


            // Open the skin editor, showing an interstitial every AdsCounter clicks.
            itemView.setOnClickListener(view -> {
                // Below the limit: navigate at once and count the tap.
                if (StartCount < AdsCounter){
                    StartCount++;
                    Context context = view.getContext();

                        Intent in = new Intent(context, Editor_skin.class);
                        // The tapped skin's index into skin_pic and skin_3d, without the ad rows.
                        in.putExtra("position", skinIndex(ViewHolder.this.getAdapterPosition()));

                        context.startActivity(in);
                }else {
                    // At the limit: the navigation runs inside the interstitial callback, which
                    // resets the counter first.
                    Skin_items.this.showInter(() -> {
                    StartCount=0;

                     Context context = view.getContext();
                        Intent in = new Intent(context, Editor_skin.class);
                        in.putExtra("position", skinIndex(ViewHolder.this.getAdapterPosition()));
                        context.startActivity(in);
                   });
                }
            });
        }

    }

    /**
     * Adapter to display recycler view.
     */
    public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        TypedArray mTypedArray;
        /**
         * Row list in which index i holds either null for an ad row or the skin drawable shown at
         * adapter position i, so its size is the item count.
         */
        ArrayList<Drawable> list;
        /**
         * Rows 0, 5, 10 and so on are ads; both the list build and getItemViewType use this rule,
         * which keeps the null slots and the ad view types aligned.
         */
        boolean IsAd(int pos) {
            return pos % Rate == 0;
        }
        @Override
        public int getItemViewType(int position) {
            if (IsAd(position))
                return Ad;
            else return Content;
        }

        ContentAdapter(Context context) {
            Resources resources = context.getResources();
            mTypedArray = resources.obtainTypedArray(R.array.skin_pic);
            list = new ArrayList<>();
            // With 6 skins the list becomes null, s0 to s3, null, s4, s5 (8 rows); an empty
            // skin_pic leaves the list empty, and a null is only added before a skin, never after
            // the last one.
            for (int i = 0; i < mTypedArray.length(); i++) {
                // A null entry takes the list position of each ad slot before the drawable is
                // added; getItemCount then includes them.
                if (IsAd(list.size())) {
                    list.add(null);
                }
                list.add(mTypedArray.getDrawable(i));
            }
            // The drawables have already been copied out, so the array can be released here.
            mTypedArray.recycle();
        }

        @Override

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than Content gets the native ad container.
            if (viewType == Content)
                return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
            else{

                // native_container must hold a view with id fl_adplaceholder for
                // Native_ViewHolder.
                View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_container, parent, false);

                return new Native_ViewHolder(inflatedView);

            }

            }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder holder_ =(ViewHolder) holder;
                // Ad rows are skipped here because their ad is requested once, when the holder is
                // built; position is always below list.size(), so the modulo leaves it unchanged.
                holder_.picture.setImageDrawable(list.get(position % list.size()));}

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holder for ad rows; it asks ShowAds for a native ad only in its constructor, so no new
     * request is made when it is rebound to another ad position.
     */
    class Native_ViewHolder extends RecyclerView.ViewHolder {

        Native_ViewHolder(View view) {

            super(view);

            final ViewGroup adPlaceHolder = view.findViewById(R.id.fl_adplaceholder);

            ShowAds.ShowNative(adPlaceHolder);

        }

    }
    /**
     * View type ids; only the fact that they differ matters to getItemViewType and
     * onCreateViewHolder.
     */
    private final static int Ad = 244;

    /**
     * Spacing of ad rows: one ad, then four skins, repeating; IsAd and skinIndex both use it, so
     * changing it moves both together.
     */
    private final static int Rate = 5;

    private final static int Content = 644;



}
