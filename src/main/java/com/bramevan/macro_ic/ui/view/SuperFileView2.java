/*
 * Displays a local file inside this FrameLayout. show() only asks the listener for the file, and
 * the listener is expected to call displayFile. displayFile first releases any open document, then
 * either renders a PDF into a ListView of page bitmaps or falls back to the file name and an
 * open-with button. renderer and descriptor hold the open PDF, and onStopDisplay releases both
 * together.
 */
package com.bramevan.macro_ic.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Shows a document file. show() asks the owner for the file (OnGetFilePathListener), which then
 * calls displayFile. A PDF is drawn page by page (Android 5.0 and later); any other file shows its
 * name and a button that opens it in another app.
 */
public class SuperFileView2 extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 superFileView2);
    }

    private OnGetFilePathListener onGetFilePathListener;
    /**
     * Set only while a PDF is shown; getView reads it, so null means no page can be drawn.
     */
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;

    public SuperFileView2(Context context) {
        super(context);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    public void show() {
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    /**
     * Releasing and clearing first means a second file never leaves the first one's renderer or
     * views behind.
     */
    public void displayFile(File file) {
        onStopDisplay();
        removeAllViews();
        // A missing or zero-length file shows only a message, with no open button.
        if (file == null || !file.exists() || file.length() == 0) {
            showMessage("文件不存在", null);
            return;
        }
        String type = extension(file);
        // PdfRenderer exists only from API 21, so older devices and files that are not PDFs go
        // straight to the fallback.
        if ("pdf".equals(type) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                showPdf(file);
                return;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                onStopDisplay();
                removeAllViews();
            }
        }
        showMessage(file.getName(), file);
    }

    /** Releases the open document. */
    public void onStopDisplay() {
        // The version check keeps PdfRenderer from being touched on API levels that lack it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && renderer != null) {
            renderer.close();
        }
        renderer = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    private void showPdf(File file) throws IOException {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(descriptor);
        // Before layout the width is still 0, so the screen width is used instead.
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        final int count = renderer.getPageCount();
        ListView pages = new ListView(getContext());
        pages.setBackgroundColor(Color.LTGRAY);
        pages.setDivider(null);
        pages.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled row views are reused, but each call still renders a new bitmap while a
                // document is open.
                ImageView image = convertView instanceof ImageView
                        ? (ImageView) convertView : new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setPadding(0, 0, 0, dp(4));
                image.setImageBitmap(null);
                // onStopDisplay can clear the renderer while the list still asks for rows; those
                // rows get a blank image.
                if (renderer == null) {
                    return image;
                }
                PdfRenderer.Page page = renderer.openPage(position);
                // The height keeps the page's aspect ratio: a 1080 px width and a 612 x 792 page
                // give 1080 * 792 / 612 = 1397. The long product avoids int overflow, and the max
                // guards against a zero page width.
                int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The white fill gives pages without their own background a white sheet.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so the page is closed right
                // after rendering.
                page.close();
                image.setImageBitmap(bitmap);
                return image;
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showMessage(String text, final File file) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView name = new TextView(getContext());
        name.setText(text);
        name.setTextColor(Color.DKGRAY);
        name.setGravity(Gravity.CENTER);
        box.addView(name);
        if (file != null) {
            Button open = new Button(getContext());
            open.setText("用其他应用打开");
            open.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWithOtherApp(file);
                }
            });
            box.addView(open);
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void openWithOtherApp(File file) {
        Context context = getContext();
        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider". A file outside the
            // provider's configured paths throws, and a plain file URI is used instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An unknown extension falls back to the wildcard type, so any viewer may offer itself.
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // Lets the receiving app read a content URI from the provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可以打开此文件的应用");
        }
    }

    /**
     * Returns the lower-cased text after the last dot: "Report.PDF" gives "pdf", "a.tar.gz" gives
     * "gz", and a name without a dot gives an empty string. Locale.ROOT keeps the lowering the
     * same in every locale.
     */
    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
