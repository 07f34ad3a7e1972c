// Stand-in for the image-edit library's sticker grid adapter (com.valtaza.imgedit, not served here).
package com.valtaza.imgedit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The stickers of one asset folder; a tap hands the sticker's asset path to listener. */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onSticker(String path);
    }

    public Listener listener;
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    public StickerAdapter(Context context) {
        this.context = context;
    }

    /** Shows the files of the asset folder. */
    public void loadFolder(String folder) {
        paths.clear();
        try {
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            Log.e("StickerAdapter", "cannot list " + folder, e);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = paths.get(position);
        ImageView view = (ImageView) holder.itemView;
        try (InputStream in = context.getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageDrawable(null);
        }
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSticker(path);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
