/*
 * Fills a list with one row per image file path, each showing the image through Glide along with
 * delete, share and set-as-wallpaper buttons. Each button opens an AlertDialog and acts only on
 * YES. Delete removes the file and its path from the shared list, then refreshes the rows. Share
 * runs a media scan to turn the path into a content URI before opening a chooser. Set-as decodes
 * the file scaled toward screen size and hands it to WallpaperManager.
 */
package fantasy.naturephotoframe.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import fantasy.naturephotoframe.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ShareText;

public class GallaryAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public Activity activity;
    /**
     * The constructor stores the caller's list itself, so deletions from the adapter also change
     * the caller's list.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public GallaryAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public final void setWallpaper(String title, String data) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity);
        DisplayMetrics metricsScreenSize = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metricsScreenSize);
        int screenHeight = metricsScreenSize.heightPixels;
        int screenWidth = metricsScreenSize.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decodes at 4 bytes per pixel, sampled down while the image stays at least screen size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(data, options);
            // The sample size is the smaller of the width and height ratios, and at least 1. For a
            // 2160x3840 image on a 1080x1920 screen both ratios are 2, so it decodes at 1080x1920.
            // For a 4000x3000 image the ratios are 3 and 1, so it decodes at full size. The max
            // prevents 0 when the image is smaller than the screen.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / screenWidth, options.outHeight / screenHeight));
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(data, options);
            myWallpaperManager.setBitmap(bitmap);
            // Asks the launcher for half the screen size in each direction as the wallpaper size.
            myWallpaperManager.suggestDesiredDimensions(screenWidth / 2, screenHeight / 2);
            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Wallpaper Not Set", Toast.LENGTH_LONG).show();
        }
    }

    public void shareImage(final String imageTitle, String data) {
        // The scan runs asynchronously, and the chooser starts only inside the completion
        // callback, because the content URI for EXTRA_STREAM comes from there.
        MediaScannerConnection.scanFile(activity, new String[]{data}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, imageTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText.message);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        });
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not the path; callers needing the path must index imagePaths.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // Each row is forced to the full screen width, and its height follows the loaded image.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Inflates and caches the child views in a ViewHolder tag only for a new row; recycled
        // rows reuse the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.details_list_img, parent, false);
            mHolder = new ViewHolder();
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setPadding(8, 8, 8, 8);
            mHolder.detailsImage = convertView.findViewById(R.id.Iv_details_img);
            mHolder.deleteButton = convertView.findViewById(R.id.Iv_deledt_img_list);
            mHolder.shareButton = convertView.findViewById(R.id.Iv_share_img_list);
            mHolder.setAsButton = convertView.findViewById(R.id.Iv_set_as_img_list);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Listeners are reattached on every bind because rows are recycled, so each one captures
        // the position currently shown rather than an old one.
        mHolder.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final AlertDialog.Builder S_Dialog = new AlertDialog.Builder(activity);
                S_Dialog.setTitle("Share File...");
                S_Dialog.setMessage("Do you want to share this file?");
                S_Dialog.setIcon(R.drawable.ic_share);
                S_Dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Shares with an empty subject; the fixed ShareText message goes in as the
                        // text.
                        shareImage("", imagePaths.get(position));
                        Toast.makeText(activity, "You clicked on YES", Toast.LENGTH_SHORT).show();
                    }
                });
                S_Dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, "You clicked on NO", Toast.LENGTH_SHORT).show();
                    }
                });
                S_Dialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, "You clicked on Cancel", Toast.LENGTH_SHORT).show();
                    }
                });
                S_Dialog.show();
            }
        });
        mHolder.setAsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final AlertDialog.Builder S_Dialog = new AlertDialog.Builder(activity);
                S_Dialog.setTitle("Set As Wallpaper...");
                S_Dialog.setMessage("Do you want to Set As Wallpaper??");
                S_Dialog.setIcon(R.drawable.ic_set_as);
                S_Dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setWallpaper("", imagePaths.get(position));
                        // Refreshes the rows after the wallpaper attempt, whether it succeeded or
                        // not.
                        notifyDataSetChanged();
                    }
                });
                S_Dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                S_Dialog.show();
            }
        });
        mHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder S_Dialog = new AlertDialog.Builder(activity);
                S_Dialog.setTitle("Confirm Delete...");
                S_Dialog.setMessage("Are you sure you want delete this?");
                S_Dialog.setIcon(R.drawable.ic_delete);
                S_Dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        File file = new File(imagePaths.get(position));
                        // A path whose file no longer exists is treated as deleted. Only an
                        // existing file that fails to delete stops the removal.
                        if (file.exists() && !file.delete()) {
                            Toast.makeText(activity, "Image Not Deleted", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Removes by index. Later rows shift down, and notifyDataSetChanged
                        // rebinds them so their listeners capture the new positions.
                        imagePaths.remove(position);
                        notifyDataSetChanged();
                        // After the last image is removed, the list stays empty and only this
                        // toast tells the user.
                        if (imagePaths.size() == 0) {
                            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                S_Dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                S_Dialog.show();
            }
        });


        Glide.with(activity)
                .load(imagePaths.get(position))
                .into(mHolder.detailsImage);
        System.gc();
        return convertView;
    }

    /**
     * Holds a row's four child views so that recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public ImageView detailsImage;
        public ImageView deleteButton;
        public ImageView shareButton;
        public ImageView setAsButton;
    }
}
