/*
 * Builds one composed picture on screen and saves it. The photo from SharedData.galleryBitmap and
 * a background image can both be given the same colour effect. The user can also pick a background
 * frame and lay text or picture stickers on top. onCreate loads an interstitial ad, then wires
 * views in initOnClicks before initEffectOnClicks, and onClick routes every button and effect
 * thumbnail. Each sticker is a StickerImageView added to main_frm under a random id kept in
 * stickerIds, and hideStickerControls uses those ids to turn its handles off. On save the whole of
 * main_frm is rendered to a bitmap, written as a JPEG under DCIM, stored in SharedData and passed
 * to the share screen.
 */
package fantasy.naturephotoframe.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import fantasy.naturephotoframe.R;
import fantasy.naturephotoframe.Subfile.HorizontalListView;
import fantasy.naturephotoframe.TextStickerDemo.DemoStickerView;
import fantasy.naturephotoframe.TextStickerDemo.StickerImageView;
import fantasy.naturephotoframe.TextStickerDemo.TextDemoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AdRequestParams;
import unnamed.AdShowError;
import unnamed.AdsInitializer;
import unnamed.ContentCallback;
import unnamed.FrameAdapter;
import unnamed.FrameItem;
import unnamed.ImageEffects;
import unnamed.InitListener;
import unnamed.InitStatus;
import unnamed.Interstitial;
import unnamed.InterstitialLoadCallback;
import unnamed.LoadError;
import unnamed.MultiTouchListener;
import unnamed.SharedData;
import unnamed.StickerAdapter;

public class Image_Edit_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds only the most recently created sticker; each new sticker overwrites it, so earlier
     * stickers are reached only through their ids in stickerIds.
     */
    public StickerImageView stickerImageView;
    public ArrayList<FrameItem> frm;
    public FrameLayout main_frm;
    public HorizontalListView frmListView, stickerListView;
    public LinearLayout frmBtn, effectBtn, textBtn, stickerBtn, saveBtn, allListLayout;
    public ImageView ef_original, ef1, ef2, ef3, ef4, ef5, ef6, ef7, ef8, ef9, ef10, ef11, ef12, ef13, ef14, ef15, ef16, ef17, ef18,
            ef19, ef20, ef21, ef22;
    public HorizontalScrollView HL_Effect;
    public Interstitial mInterstitialAd;
    public StickerAdapter stickerAdapter;
    /**
     * Entries are only appended and never removed, so it lists every sticker created while this
     * activity lives.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    public ImageView gallery_img, bg_img;
    /**
     * Rebuilt by loadStickerResources each time the sticker panel opens; the sticker list's item
     * click indexes into it by adapter position.
     */
    public ArrayList<Integer> stickerList;

    public int stickerId;

    /**
     * The same listener instance is given to every sticker, so when any one sticker asks to hide
     * controls, the handles of all registered stickers are hidden.
     */
    public DemoStickerView.ControlsListener stickerViewListener = new DemoStickerView.ControlsListener() {
        @Override
        public void onHideControls() {
            // hide the controls of every sticker
            hideStickerControls();
        }
    };
    public Integer selectedStickerResId;  // To store the selected sticker's resource ID

    /**
     * Only called from onActivityResult after the text screen returns RESULT_OK; the image comes
     * from the static TextDemoActivity.textBitmap as it is at that moment, not from the result
     * Intent.
     */
    public final void addStickerView() {

        stickerImageView = new StickerImageView(Image_Edit_Activity.this, stickerViewListener);
        stickerImageView.setImageBitmap(TextDemoActivity.textBitmap);

        // Each sticker gets a random view id, which is recorded in stickerIds. hideStickerControls can
        // only find a sticker again through an id that is in this list.
        Random r = new Random();
        stickerId = r.nextInt();
        // nextInt can be negative, so the sign is flipped: -5 becomes 5. Integer.MIN_VALUE
        // (-2147483648) has no positive counterpart in an int, so negating it yields the same
        // negative value.
        if (stickerId < 0) {
            stickerId = -(stickerId);
        }

        stickerImageView.setId(stickerId);
        stickerIds.add(stickerId);
        // Tapping a sticker shows its controls. Tapping main_frm or choosing another tool hides
        // them again through hideStickerControls.
        stickerImageView.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
        // Added as the last child of main_frm, so it draws over children added earlier and is part
        // of what getBitmapOfLayout renders.
        main_frm.addView(stickerImageView);
    }

    /**
     * Registers all 23 effect thumbnails (ef_original plus ef1 to ef22) with this activity's
     * onClick. It then gives each thumbnail its own effect, so the strip previews how each choice
     * will look.
     */
    public final void initEffectOnClicks() {
        ef_original = findViewById(R.id.ef_original);
        ef_original.setOnClickListener(this);
        ef1 = findViewById(R.id.ef1);
        ef1.setOnClickListener(this);
        ef2 = findViewById(R.id.ef2);
        ef2.setOnClickListener(this);
        ef3 = findViewById(R.id.ef3);
        ef3.setOnClickListener(this);
        ef4 = findViewById(R.id.ef4);
        ef4.setOnClickListener(this);
        ef5 = findViewById(R.id.ef5);
        ef5.setOnClickListener(this);
        ef6 = findViewById(R.id.ef6);
        ef6.setOnClickListener(this);
        ef7 = findViewById(R.id.ef7);
        ef7.setOnClickListener(this);
        ef8 = findViewById(R.id.ef8);
        ef8.setOnClickListener(this);
        ef9 = findViewById(R.id.ef9);
        ef9.setOnClickListener(this);
        ef10 = findViewById(R.id.ef10);
        ef10.setOnClickListener(this);
        ef11 = findViewById(R.id.ef11);
        ef11.setOnClickListener(this);
        ef12 = findViewById(R.id.ef12);
        ef12.setOnClickListener(this);
        ef13 = findViewById(R.id.ef13);
        ef13.setOnClickListener(this);
        ef14 = findViewById(R.id.ef14);
        ef14.setOnClickListener(this);
        ef15 = findViewById(R.id.ef15);
        ef15.setOnClickListener(this);
        ef16 = findViewById(R.id.ef16);
        ef16.setOnClickListener(this);
        ef17 = findViewById(R.id.ef17);
        ef17.setOnClickListener(this);
        ef18 = findViewById(R.id.ef18);
        ef18.setOnClickListener(this);
        ef19 = findViewById(R.id.ef19);
        ef19.setOnClickListener(this);
        ef20 = findViewById(R.id.ef20);
        ef20.setOnClickListener(this);
        ef21 = findViewById(R.id.ef21);
        ef21.setOnClickListener(this);
        ef22 = findViewById(R.id.ef22);
        ef22.setOnClickListener(this);

        // These calls change only the thumbnails; onClick later applies the same numbered effect
        // to gallery_img and bg_img.
        ImageEffects.applyOriginal(ef_original);
        ImageEffects.applyEffect1(ef1);
        ImageEffects.applyEffect2(ef2);
        ImageEffects.applyEffect3(ef3);
        ImageEffects.applyEffect4(ef4);
        ImageEffects.applyEffect5(ef5);
        ImageEffects.applyEffect6(ef6);
        ImageEffects.applyEffect7(ef7);
        ImageEffects.applyEffect8(ef8);
        ImageEffects.applyEffect9(ef9);
        ImageEffects.applyEffect10(ef10);
        ImageEffects.applyEffect11(ef11);
        ImageEffects.applyEffect12(ef12);
        ImageEffects.applyEffect13(ef13);
        ImageEffects.applyEffect14(ef14);
        ImageEffects.applyEffect15(ef15);
        ImageEffects.applyEffect16(ef16);
        ImageEffects.applyEffect17(ef17);
        ImageEffects.applyEffect18(ef18);
        ImageEffects.applyEffect19(ef19);
        ImageEffects.applyEffect20(ef20);
        ImageEffects.applyEffect21(ef21);
        ImageEffects.applyEffect22(ef22);
    }

    /**
     * Must run before any other method that touches main_frm, allListLayout or the list views,
     * since these fields are null until assigned here; onCreate calls it before
     * initEffectOnClicks.
     */
    public final void initOnClicks() {

        frmBtn = findViewById(R.id.btn_frm);
        frmBtn.setOnClickListener(this);
        effectBtn = findViewById(R.id.btn_effect);
        effectBtn.setOnClickListener(this);
        textBtn = findViewById(R.id.btn_txt);
        textBtn.setOnClickListener(this);
        stickerBtn = findViewById(R.id.btn_sticker);
        stickerBtn.setOnClickListener(this);
        saveBtn = findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(this);

        main_frm = findViewById(R.id.main_frm);
        // The lambda reads allListLayout, which is assigned a few lines below; this works because
        // the click can only happen after initOnClicks has finished.
        main_frm.setOnClickListener(v -> {
            hideStickerControls();
            allListLayout.setVisibility(View.GONE);
        });
        bg_img = findViewById(R.id.img_bg);
        gallery_img = findViewById(R.id.gallry_img);
        // Shows the bitmap another screen left in SharedData.galleryBitmap; this screen never sets
        // that field itself.
        gallery_img.setImageBitmap(SharedData.galleryBitmap);
        gallery_img.setOnTouchListener(new MultiTouchListener());
        allListLayout = findViewById(R.id.all_list);
        frmListView = findViewById(R.id.frm_list);
        stickerListView = findViewById(R.id.sticker_list);
        HL_Effect = findViewById(R.id.HL_Effact);
    }

    /**
     * Routes clicks by view id. Tool buttons call hideAll first so only one panel shows at a time,
     * and each effect id is applied to both gallery_img and bg_img so photo and background keep
     * the same look.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sticker) {
            hideAll();
            allListLayout.setVisibility(View.VISIBLE);
            stickerListView.setVisibility(View.VISIBLE);
            loadStickerList();

        } else if (id == R.id.btn_save) {
            // hideAll runs before rendering so sticker handles and open panels are not captured in
            // the saved picture.
            hideAll();
            SharedData.finalBitmap = getBitmapOfLayout();
            // On a failed write the screen stays open and neither the share screen nor the ad
            // appears.
            if (!saveImageToGallery(SharedData.finalBitmap)) {
                return;
            }
            // The share screen is started before the ad is shown and before this activity
            // finishes, so the share screen is already queued when the ad or finish takes effect.
            startActivity(new Intent(Image_Edit_Activity.this, Share_Activity.class));
            showInterstitialAd();
            finish();

        } else if (id == R.id.btn_txt) {
            hideAll();
            // Request code 12 is the value onActivityResult checks before adding the returned text
            // as a sticker.
            startActivityForResult(new Intent(this, TextDemoActivity.class), 12);
            showInterstitialAd();
        } else if (id == R.id.btn_effect) {
            hideAll();
            allListLayout.setVisibility(View.VISIBLE);
            HL_Effect.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_frm) {
            // Unlike the other tools, the frame button tries the ad before hiding panels.
            showInterstitialAd();
            hideAll();
            allListLayout.setVisibility(View.VISIBLE);
            frmListView.setVisibility(View.VISIBLE);
            loadFrame();
        } else if (id == R.id.ef_original) {
            ImageEffects.applyOriginal(gallery_img);
            ImageEffects.applyOriginal(bg_img);
        } else if (id == R.id.ef1) {
            ImageEffects.applyEffect1(gallery_img);
            ImageEffects.applyEffect1(bg_img);
        } else if (id == R.id.ef2) {
            ImageEffects.applyEffect2(gallery_img);
            ImageEffects.applyEffect2(bg_img);
        } else if (id == R.id.ef3) {
            ImageEffects.applyEffect3(gallery_img);
            ImageEffects.applyEffect3(bg_img);
        } else if (id == R.id.ef4) {
            ImageEffects.applyEffect4(gallery_img);
            ImageEffects.applyEffect4(bg_img);
        } else if (id == R.id.ef5) {
            ImageEffects.applyEffect5(gallery_img);
            ImageEffects.applyEffect5(bg_img);
        } else if (id == R.id.ef6) {
            ImageEffects.applyEffect6(gallery_img);
            ImageEffects.applyEffect6(bg_img);
        } else if (id == R.id.ef7) {
            ImageEffects.applyEffect7(gallery_img);
            ImageEffects.applyEffect7(bg_img);
        } else if (id == R.id.ef8) {
            ImageEffects.applyEffect8(gallery_img);
            ImageEffects.applyEffect8(bg_img);
        } else if (id == R.id.ef9) {
            ImageEffects.applyEffect9(gallery_img);
            ImageEffects.applyEffect9(bg_img);
        } else if (id == R.id.ef10) {
            ImageEffects.applyEffect10(gallery_img);
            ImageEffects.applyEffect10(bg_img);
        } else if (id == R.id.ef11) {
            ImageEffects.applyEffect11(gallery_img);
            ImageEffects.applyEffect11(bg_img);
        } else if (id == R.id.ef12) {
            ImageEffects.applyEffect12(gallery_img);
            ImageEffects.applyEffect12(bg_img);
        } else if (id == R.id.ef13) {
            ImageEffects.applyEffect13(gallery_img);
            ImageEffects.applyEffect13(bg_img);
        } else if (id == R.id.ef14) {
            ImageEffects.applyEffect14(gallery_img);
            ImageEffects.applyEffect14(bg_img);
        } else if (id == R.id.ef15) {
            ImageEffects.applyEffect15(gallery_img);
            ImageEffects.applyEffect15(bg_img);
        } else if (id == R.id.ef16) {
            ImageEffects.applyEffect16(gallery_img);
            ImageEffects.applyEffect16(bg_img);
        } else if (id == R.id.ef17) {
            ImageEffects.applyEffect17(gallery_img);
            ImageEffects.applyEffect17(bg_img);
        } else if (id == R.id.ef18) {
            ImageEffects.applyEffect18(gallery_img);
            ImageEffects.applyEffect18(bg_img);
        } else if (id == R.id.ef19) {
            ImageEffects.applyEffect19(gallery_img);
            ImageEffects.applyEffect19(bg_img);
        } else if (id == R.id.ef20) {
            ImageEffects.applyEffect20(gallery_img);
            ImageEffects.applyEffect20(bg_img);
        } else if (id == R.id.ef21) {
            ImageEffects.applyEffect21(gallery_img);
            ImageEffects.applyEffect21(bg_img);
        } else if (id == R.id.ef22) {
            ImageEffects.applyEffect22(gallery_img);
            ImageEffects.applyEffect22(bg_img);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit_);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The init callback is empty and loadInterstitialAd is called straight after, without
        // waiting for initialization to report back.
        AdsInitializer.initialize(this, new InitListener() {
            @Override
            public void onInitialized(@NonNull InitStatus initStatus) {
            }
        });

        loadInterstitialAd();
        initOnClicks();
        initEffectOnClicks();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the text screen was opened with request code 12; add its result as a sticker
        if (resultCode == RESULT_OK && requestCode == 12) {
            addStickerView();
        }
    }

    /**
     * Rebuilds the 15 frame entries and a new adapter each time the frame button is pressed. A tap
     * reads only the item's background resource and sets it on bg_img; the second drawable given
     * to each FrameItem is not read here.
     */
    public final void loadFrame() {
        frm = new ArrayList<>();
        frm.add(new FrameItem(R.drawable.tm_bg_1, R.drawable.b1));
        frm.add(new FrameItem(R.drawable.tm_bg_2, R.drawable.b2));
        frm.add(new FrameItem(R.drawable.tm_bg_3, R.drawable.b3));
        frm.add(new FrameItem(R.drawable.tm_bg_4, R.drawable.b4));
        frm.add(new FrameItem(R.drawable.tm_bg_5, R.drawable.b5));
        frm.add(new FrameItem(R.drawable.tm_bg_6, R.drawable.b6));
        frm.add(new FrameItem(R.drawable.tm_bg_7, R.drawable.b7));
        frm.add(new FrameItem(R.drawable.tm_bg_8, R.drawable.b8));
        frm.add(new FrameItem(R.drawable.tm_bg_9, R.drawable.b9));
        frm.add(new FrameItem(R.drawable.tm_bg_10, R.drawable.b10));
        frm.add(new FrameItem(R.drawable.tm_bg_11, R.drawable.b11));
        frm.add(new FrameItem(R.drawable.tm_bg_12, R.drawable.b12));
        frm.add(new FrameItem(R.drawable.tm_bg_13, R.drawable.b13));
        frm.add(new FrameItem(R.drawable.tm_bg_14, R.drawable.b14));
        frm.add(new FrameItem(R.drawable.tm_bg_15, R.drawable.b15));
        FrameAdapter frm_adp = new FrameAdapter(this, frm);

        frmListView.setAdapter(frm_adp);
        frmListView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same frm list handed to the adapter, so the tapped thumbnail
            // and the applied background match.
            int bg = frm.get(position).getBackgroundRes();
            bg_img.setImageResource(bg);

        });
    }

    /**
     * Collapses every panel and sticker handle. The effect, frame and sticker buttons then make
     * their own panel visible again, which keeps the panels mutually exclusive.
     */
    public final void hideAll() {
        allListLayout.setVisibility(View.GONE);
        frmListView.setVisibility(View.GONE);
        stickerListView.setVisibility(View.GONE);
        HL_Effect.setVisibility(View.GONE);
        hideStickerControls();
    }

    /**
     * Renders main_frm at its current pixel size, so it must already be laid out;
     * Bitmap.createBitmap throws for a zero width or height. A 1080 x 1440 layout gives 1,555,200
     * pixels at 4 bytes each, about 6.2 MB.
     */
    public final Bitmap getBitmapOfLayout() {
        Bitmap b = Bitmap.createBitmap(main_frm.getWidth(), main_frm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        main_frm.draw(c);
        return b;
    }

    /**
     * Loading is asynchronous. mInterstitialAd stays null until onLoaded runs, and
     * showInterstitialAd does nothing while it is null.
     */
    public void loadInterstitialAd() {
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        Interstitial.load(this, getString(R.string.AdMob_InterstitialAd), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onLoadFailed(@NonNull LoadError loadAdError) {
                // Handle the error
                Log.i("ContentValues", loadAdError.getMessage());
                // Clearing the reference on failure keeps showInterstitialAd from showing
                // anything; nothing here requests a new ad afterwards.
                mInterstitialAd = null;
            }

            @Override
            public void onLoaded(@NonNull Interstitial interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");

                // The content callback clears mInterstitialAd once the ad is dismissed or fails to
                // show. Since loading happens only in onCreate, later tool taps then show no ad.
                interstitialAd.setContentCallback(new ContentCallback() {
                    @Override
                    public void onShowFailed(@NonNull AdShowError adError) {
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onImpression() {
                    }

                    @Override
                    public void onDismissed() {
                        // Set the ad reference to null so the ad is not shown a second time.
                        mInterstitialAd = null;
                    }
                });
            }
        });
    }

    /**
     * Looks up each recorded id under main_frm. The instanceof test skips ids that no longer
     * resolve, where findViewById returns null, and any view that is not a sticker.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View sticker = main_frm.findViewById(stickerIds.get(i));
            if (sticker instanceof StickerImageView) {
                ((StickerImageView) sticker).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Writes into DCIM/<SharedData.folderName>/ with a name built from the current time to the
     * second. Two saves within the same second produce the same name, so the second write replaces
     * the first.
     */
    public final boolean saveImageToGallery(Bitmap bitmap) {
        File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String mrImageDir = sdCard.getAbsolutePath();
        File dir = new File(mrImageDir + "/" + SharedData.folderName);
        // The mkdirs result is ignored; if the directory cannot be created, the FileOutputStream
        // constructor throws and the method returns false through the catch.
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File outFile = new File(dir, fileName);

        // targetPath plus fileName names the same file as outFile, built again as a string.
        String targetPath = mrImageDir + "/" + SharedData.folderName + "/";

        final String imgPath = targetPath + fileName;
        // Set before the write is attempted, so savedImagePath holds this path even when the save
        // then fails.
        SharedData.savedImagePath = imgPath;

        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(outFile);
            // JPEG at quality 100, the highest setting of the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            //success
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imgPath))));
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            return true;
        } catch (Exception e) {
            //fail
            e.printStackTrace();
            // Any exception during the write lands here, and the false return stops onClick from
            // moving to the share screen.
            Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Reads the field into a local so the null check and the show call use the same reference.
     */
    public final void showInterstitialAd() {
        Interstitial ad = this.mInterstitialAd;
        if (ad != null) {
            ad.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Image_Edit_Activity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    /**
     * Runs on each sticker-button tap, rebuilding the resource list, adapter and item listener, so
     * the listener always indexes the current stickerList.
     */
    public final void loadStickerList() {
        loadStickerResources();
        stickerAdapter = new StickerAdapter(this, stickerList);
        stickerListView.setAdapter(stickerAdapter);
        stickerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each tap creates a new sticker, so tapping the same thumbnail twice places two
                // independent copies.
                stickerImageView = new StickerImageView(Image_Edit_Activity.this, stickerViewListener);
                selectedStickerResId = stickerList.get(i);
                stickerImageView.setImageResource(selectedStickerResId);
                // Same id scheme as addStickerView, so hideStickerControls also covers picture stickers.
                Random r = new Random();
                stickerId = r.nextInt();
                if (stickerId < 0) {
                    stickerId = -(stickerId);
                }
                stickerImageView.setId(stickerId);
                stickerIds.add(stickerId);
                stickerImageView.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                main_frm.addView(stickerImageView);
            }
        });
    }


    /**
     * Fills stickerList with 20 drawable resource ids in display order; the adapter position of a
     * thumbnail equals its index here.
     */
    public final void loadStickerResources() {
        stickerList = new ArrayList<>();
        stickerList.add(R.drawable.teddy_1);
        stickerList.add(R.drawable.teddy_2);
        stickerList.add(R.drawable.teddy_3);
        stickerList.add(R.drawable.teddy_4);
        stickerList.add(R.drawable.teddy_5);
        stickerList.add(R.drawable.teddy_6);
        stickerList.add(R.drawable.teddy_7);
        stickerList.add(R.drawable.teddy_8);
        stickerList.add(R.drawable.teddy_9);
        stickerList.add(R.drawable.teddy_10);
        stickerList.add(R.drawable.teddy_11);
        stickerList.add(R.drawable.teddy_12);
        stickerList.add(R.drawable.teddy_13);
        stickerList.add(R.drawable.teddy_14);
        stickerList.add(R.drawable.teddy_15);
        stickerList.add(R.drawable.teddy_16);
        stickerList.add(R.drawable.teddy_17);
        stickerList.add(R.drawable.teddy_18);
        stickerList.add(R.drawable.teddy_19);
        stickerList.add(R.drawable.teddy_20);
    }
}
