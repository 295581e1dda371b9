/*
 * Shows one video's details and plays it. onCreate reads the name, score and URL extras, binds the
 * views and queues INIT_START on its own main-thread handler. That message starts a background
 * DetailsLoadTask, and a DETAIL_DATA_END message carrying true fills the detail rows from info and
 * reveals the play button. Pressing play first checks for an app update, then either opens the
 * episode grid, paged 42 per page with one indicator tab per page, or hands the video URL to an
 * external player activity. Download progress and checksum messages drive the managed dialogs.
 */
package com.galtator.tiger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.analytics.agent.TrackedActivity;
import com.android.volley.toolbox.NetworkImageView;
import com.galtator.tiger.image.RequestManager;
import com.galtator.tiger.loader.VideoDetail;
import com.galtator.tiger.net.HttpTextLoader;
import com.galtator.tiger.ui.TextPageIndicator;
import com.galtator.tiger.ui.OnPositionSelectedListener;
import com.galtator.tiger.update.ApkUpdater;

public class DetailsActivity extends TrackedActivity implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener, OnPositionSelectedListener
{
    /**
     * Intent extra keys read by readIntentExtras; EXTRA_PROTOCOL is added to every player intent,
     * with INTENT_TIGER_PROTOCOL as its value.
     */
    public static final String EXTRA_NAME = "name";

    public static final String EXTRA_SCORE = "score";

    public static final String INTENT_TIGER_PROTOCOL = "tiger";

    public static final String EXTRA_PROTOCOL = "protocol";

    public static final String EXTRA_URL = "url";

    private static final String TAG = "DetailsActivity";

    /**
     * Message codes handled in handleMessage; DETAIL_DATA_END must carry a Boolean in obj.
     */
    static final int DETAIL_DATA_END = 7;

    private static final int INIT_START = 6;

    /**
     * Progress message: arg1 holds the total and arg2 the bytes done, both converted to KB before
     * display.
     */
    private static final int REPORT_BYTES = 1001;

    private static final int DOWNLOAD_APK_SUCCESS = 1002;

    private static final int MD5_UNMATCHED = 1003;

    private static final int STATE_MD5_ERR = 1004;

    /**
     * Ids passed to showDialog and built in onCreateDialog.
     */
    static final int DIALOG_UPDATE_APK = 1;

    static final int DIALOG_DOWNLOAD_APK = 2;

    private static final int DIALOG_MD5_ERR = 3;

    private NetworkImageView coverImage;

    private View playButton;

    private TextView directorView;

    private TextView actorView;

    private TextView categoryView;

    private TextView areaView;

    private TextView yearView;

    private TextView sourceView;

    private TextView descView;

    private View episodePanel;
    private View briefPanel;

    private EpisodeAdapter episodeAdapter;

    private Resources resources;

    private String url;

    private String videoTitle;

    private float score;

    Handler handler;

    /**
     * Loaded video details. bindDetails, onClick and fetchDetailPages all read it, so it must be
     * filled before DETAIL_DATA_END reports success.
     */
    VideoDetail info;

    /**
     * Number of 42-episode pages, rounded up, set in bindDetails.
     */
    int pageCount;

    int episodeCount = 0;

    /**
     * Set on each play click from ApkUpdater; a non-null value shows the update dialog instead of
     * playing.
     */
    String updateUrl = null;

    private TextPageIndicator pageIndicator;

    private GridView episodeGrid;

    private Animation slideUpIn;

    private Animation slideDownOut;

    /**
     * Created only when onCreateDialog builds DIALOG_DOWNLOAD_APK. The progress and result
     * messages in handleMessage use it, so that dialog must exist before they arrive.
     */
    private ProgressDialog downloadDialog;

    public DetailsActivity()
    {
    }

    /**
     * Returns null for null input and an empty string for empty input; otherwise drops one
     * trailing comma and keeps at most the first 30 characters.
     */
    public static String shortenText(String text)
    {
        String str = null;
        if (text != null)
        {
            int i = text.length();
            if (i == 0)
            {
                str = "";
            } else
            {
                // For "A,B," the length is 4 and the last comma sits at 3, so n = min(30, 3) = 3
                // and the result is "A,B". A 40-character text keeps its first 30 characters.
                int n = Math.min(30, text.lastIndexOf(",") == i - 1 ? i - 1 : i);
                str = text.substring(0, n);
            }
        }
        return str;
    }

    private void readIntentExtras()
    {
        url = getIntent().getStringExtra(EXTRA_URL);
        videoTitle = getIntent().getStringExtra(EXTRA_NAME);
        // The score defaults to 0 when the extra is missing.
        score = getIntent().getFloatExtra(EXTRA_SCORE, 0);
    }

    private void bindViews()
    {
        RatingBar ratingBar = ((RatingBar) findViewById(R.id.rating_bar));
        TextView videoName = ((TextView) findViewById(R.id.video_name));
        TextView scoreView = ((TextView) findViewById(R.id.rating_tv));
        videoName.setText(videoTitle);
        // The bar shows half the score and the text shows the full value: a score of 8.4 sets the
        // rating to 4.2 and prints 8.4.
        ratingBar.setRating(score / 2.0f);
        scoreView.setText(String.format(resources.getString(R.string.video_score), Float.toString(score)));
        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(this);
        // Hidden until bindDetails runs after a successful load, so play cannot be pressed before
        // the details are bound.
        playButton.setVisibility(View.INVISIBLE);
        coverImage = ((NetworkImageView) findViewById(R.id.img));
        directorView = ((TextView) findViewById(R.id.video_director));
        actorView = ((TextView) findViewById(R.id.video_actor));
        categoryView = ((TextView) findViewById(R.id.video_category));
        areaView = ((TextView) findViewById(R.id.video_area));
        yearView = ((TextView) findViewById(R.id.video_year));
        sourceView = ((TextView) findViewById(R.id.video_source));
        descView = ((TextView) findViewById(R.id.video_desc));
        episodePanel = findViewById(R.id.episode_ly);
        briefPanel = findViewById(R.id.brief_ly);
        pageIndicator = ((TextPageIndicator) findViewById(R.id.id_group));
        pageIndicator.setOnPositionSelectedListener(this);
        episodeGrid = ((GridView) findViewById(R.id.id_grid));
        episodeAdapter = new EpisodeAdapter(this);
        episodeGrid.setAdapter(episodeAdapter);
        episodeGrid.setOnItemClickListener(this);
        // Queued last, after every view is bound. The handler runs it once onCreate has returned,
        // and it then starts the detail load.
        handler.sendEmptyMessage(INIT_START);
    }

    private void bindDetails()
    {
        // A blank field hides its row. Director, actor and category are cut by shortenText, while
        // area, year and source are shown in full.
        if (!isBlank(info.director))
        {
            directorView.setText(String.format(resources.getString(R.string.video_director), shortenText(info.director)));
        } else
        {
            directorView.setVisibility(View.GONE);
        }

        if (!isBlank(info.actor))
        {
            actorView.setText(String.format(resources.getString(R.string.video_actor), shortenText(info.actor)));
        } else
        {
            actorView.setVisibility(View.GONE);
        }
        if (!isBlank(info.category))
        {
            categoryView.setText(String.format(resources.getString(R.string.video_cat), shortenText(info.category)));
        } else
        {
            categoryView.setVisibility(View.GONE);
        }

        if (!isBlank(info.area))
        {
            areaView.setText(String.format(resources.getString(R.string.video_area), info.area));
        } else
        {
            areaView.setVisibility(View.GONE);
        }

        if (!isBlank(info.year))
        {
            yearView.setText(String.format(resources.getString(R.string.video_year), info.year));
        } else
        {
            yearView.setVisibility(View.GONE);
        }

        if (!isBlank(info.siteName))
        {
            sourceView.setText(String.format(resources.getString(R.string.video_source), info.siteName));
        } else
        {
            sourceView.setVisibility(View.GONE);
        }

        // The description is set without a blank check, so an empty one leaves the view empty
        // rather than hiding it.
        descView.setText(info.description);
        playButton.setVisibility(View.VISIBLE);
        if (info.episodeCount > 0)
        {
            episodeCount = this.info.episodeCount;
            // Ceiling division by 42: 100 episodes give 2 full pages plus 1 for the remainder, so
            // 3; 84 episodes give exactly 2.
            pageCount = episodeCount / 42;
            pageCount = pageCount + (episodeCount % 42 == 0 ? 0 : 1);
            setupPageIndicator();
        }
        coverImage.setImageUrl(info.image, RequestManager.getInstance(getApplicationContext()).getImageLoader());
    }

    private boolean isBlank(String value)
    {
        return (value == null) || (value.trim().length() == 0);
    }

    /**
     * Adds one indicator tab per page of 42 episodes, labelled with the
     * first and last episode titles of that page.
     */
    private void setupPageIndicator()
    {
        // Starts the grid at page 0. A single page needs no tabs, so the indicator is hidden.
        // pageCount is never 0 here, because bindDetails calls this only when there is at least
        // one episode.
        episodeAdapter.setPage(0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int l = getResources().getDimensionPixelSize(R.dimen.id_indicator_margin_left);
        int t = getResources().getDimensionPixelSize(R.dimen.id_indicator_margin_top);
        params.leftMargin = l;
        params.topMargin = t;
        params.rightMargin = l;
        params.bottomMargin = t;
        if (pageCount == 1)
        {
            pageIndicator.setVisibility(View.GONE);
        } else
        {
            for (int i = 1; i <= pageCount; i++)
            {
                TextView v = new TextView(getApplicationContext());
                // For 100 episodes, tab 1 covers indices 0 to 41 and tab 3 covers 84 to 99. The
                // labels read titles at those indices, so info.episodes must hold at least
                // episodeCount entries.
                int first = (i - 1) * 42;
                int last = 0;
                if (i == pageCount)
                {
                    last = episodeCount - 1;
                } else
                {
                    last = i * 42 - 1;
                }
                // A last page with one episode, such as 85 episodes where tab 3 spans 84 to 84,
                // gets a single title instead of a range.
                if (first == last)
                {
                    v.setText(this.info.episodes.get(first).title);
                } else
                {
                    String start = this.info.episodes.get(first).title;
                    String end = this.info.episodes.get(last).title;
                    v.setText(start + "-" + end);
                }
                pageIndicator.addTextView(v, params, R.style.TextIndicatorStyle);
            }
        }
    }

    /**
     * Rebuilds info.episodes from numbered pages, starting at page 1. Each page is tried up to
     * three times. The loop stops when a page still fails after three tries, or after page 51,
     * since n runs from 0 to 50.
     */
    final void fetchDetailPages(String urlTemplate)
    {
        if (!TextUtils.isEmpty(urlTemplate))
        {
            info.episodes.clear();
            int n = 0;
            String text;
            while (true)
            {
                // The pattern matches _p, any digits, any one character, then js. replaceAll
                // rewrites every match, so a template ending in _p1.js becomes _p2.js when n is 1.
                String pagePattern = "_p[0-9]*?.js";
                String pageSuffix = "_p" + Integer.toString(n + 1) + ".js";
                String pageUrl = urlTemplate.replaceAll(pagePattern, pageSuffix);
                text = null;
                int retryCount = 3;
                while (true)
                {
                    if (retryCount > 0)
                    {
                        // A null result spends one try. Any non-null text ends the retries, even
                        // if it holds no braces and so parses nothing.
                        text = HttpTextLoader.fetchText(pageUrl);
                        if (text == null)
                        {
                            retryCount--;
                            continue;
                        }
                        int start = text.indexOf("{");
                        int end = text.lastIndexOf("}");
                        // keep only the JSON body between the outermost braces
                        if ((start > -1) && (end > start))
                        {
                            text = text.substring(start, end + 1);
                            info.parseEpisodes(text);
                        }
                    }
                    break;
                }
                // Null here means all three tries failed, which ends the whole fetch; earlier
                // pages already parsed stay in info.episodes.
                if (text == null)
                {
                    return;
                }
                if (n >= 50)
                {
                    return;
                }
                n++;
            }
        }
    }

    @Override
    public void onPositionSelected(int position)
    {
        // The selected tab's position is used directly as the adapter's page index.
        episodeAdapter.setPage(position);
    }

    public void fetchDetails(String detailUrl)
    {
        // Each call starts a new thread running the load.
        new Thread(new DetailsLoadTask(this, detailUrl)).start();
    }

    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case INIT_START:
            fetchDetails(url);
            break;
        case DETAIL_DATA_END:
            // Unboxing obj assumes the sender put a Boolean there. A false result only logs,
            // leaving the rows and the play button as bindViews set them.
            boolean state = (Boolean) msg.obj;
            Log.i(TAG, "DETAIL DATE END STATE:" + state);
            if (state)
            {
                bindDetails();
            }
            break;
        case REPORT_BYTES:
            int size = msg.arg1;
            int done = msg.arg2;
            // Integer division to KB: 1,500,000 bytes become 1464, and counts below 1024 bytes
            // show as 0.
            size = size / 1024;
            done = done / 1024;
            Log.i(TAG, "REPORT_BYTES:" + done);
            downloadDialog.setMax(size);
            downloadDialog.setProgress(done);
            break;
        case DOWNLOAD_APK_SUCCESS:
            if (downloadDialog.isShowing())
            {
                downloadDialog.dismiss();
            }
            break;
        case MD5_UNMATCHED:
        // Both checksum codes fall through to the same handling: close the progress dialog if it
        // is shown, then show DIALOG_MD5_ERR.
        case STATE_MD5_ERR:
            Log.e(TAG, "WHAT_MD5_UNMATCHED:");
            if (downloadDialog.isShowing())
            {
                downloadDialog.dismiss();
            }
            showDialog(DIALOG_MD5_ERR);
            break;
        default:
            break;
        }
        // Every code, known or not, is reported as handled.
        return true;
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.play:
            // The update check runs on every press and takes priority: a non-null URL shows the
            // update dialog and skips playback.
            updateUrl = ApkUpdater.getUpdateMd5Url(getApplicationContext());
            if (updateUrl != null)
            {
                showDialog(DIALOG_UPDATE_APK);
                break;
            }
            // With episodes, the brief panel is swapped for the episode grid, which takes focus.
            // Without episodes, the single video URL goes to the external player.
            if (info.episodeCount > 0)
            {
                briefPanel.setVisibility(View.INVISIBLE);
                episodePanel.setVisibility(View.VISIBLE);
                episodePanel.startAnimation(slideUpIn);
                episodeGrid.requestFocus();
            } else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setClassName("com.galtator.android",
                        "com.galtator.android.ui.AdotPlayer");
                intent.setData(Uri.parse(info.url));
                intent.putExtra(EXTRA_PROTOCOL, INTENT_TIGER_PROTOCOL);
                try
                {
                    // An explicit component in another package; if it cannot be started, the
                    // exception is printed and the screen stays as it was.
                    startActivity(intent);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            break;
        default:
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Order matters: bindViews uses resources and the title and score extras, and ends by
        // sending INIT_START through the handler, so all three are set up first.
        resources = getResources();
        readIntentExtras();
        handler = new Handler(this);
        // Panel animations used by onClick and the back key.
        slideUpIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in);
        slideDownOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_down_out);
        bindViews();
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
        case DIALOG_UPDATE_APK:
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setIconAttribute(android.R.attr.alertDialogIcon).setTitle(R.string.notice).setMessage(R.string.notice_apk_content).setPositiveButton(R.string.alert_dialog_ok, new RetryClickListener(this));
            dialog = dialogBuilder.create();
            break;
        }

        case DIALOG_DOWNLOAD_APK:
        {
            downloadDialog = new ProgressDialog(this);
            downloadDialog.setIconAttribute(android.R.attr.alertDialogIcon);
            downloadDialog.setTitle(R.string.download_apk_title);
            downloadDialog.setMessage(getResources().getString(R.string.download_apk_content));
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The back key and outside taps don't close it; its neutral button runs
            // DetailsDismissListener.
            downloadDialog.setCancelable(false);
            // Maximum of 100 until the first REPORT_BYTES replaces it with the total in KB.
            downloadDialog.setMax(100);
            downloadDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getText(R.string.alert_dialog_hide), new DetailsDismissListener(this));
            dialog = downloadDialog;
            break;
        }

        case DIALOG_MD5_ERR:
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK).setIconAttribute(android.R.attr.alertDialogIcon).setTitle(R.string.net_error_title).setMessage(R.string.net_error_content).setPositiveButton(R.string.alert_dialog_ok, new DetailsCancelListener(this));
            dialog = dialogBuilder.create();
            break;
        }
        default:
            break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (this.coverImage != null)
        {
            // Drops the cover drawable so the destroyed view no longer holds the image.
            coverImage.setImageDrawable(null);
        }
    }

    public void onItemClick(AdapterView parent, View view, int position, long rowId)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.galtator.android",
                    "com.galtator.android.ui.AdotPlayer");
            // The clicked cell's tag must hold the episode URL as a String. A wrong type or a
            // missing player ends in the catch block.
            intent.setData(Uri.parse((String) view.getTag()));
            intent.putExtra(EXTRA_PROTOCOL, INTENT_TIGER_PROTOCOL);
            startActivity(intent);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            // Back while the episode grid shows returns to the brief panel and consumes the key;
            // otherwise it falls through to the default handling.
            if (this.episodePanel.getVisibility() == View.VISIBLE)
            {
                episodePanel.setVisibility(View.INVISIBLE);
                briefPanel.setVisibility(View.VISIBLE);
                episodePanel.startAnimation(slideDownOut);
                handled = true;
                break;
            }
            // otherwise handled like any other key
        default:
            handled = super.onKeyDown(keyCode, event);
            break;
        }
        return handled;
    }

}
