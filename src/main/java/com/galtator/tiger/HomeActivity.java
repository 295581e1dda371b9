/*
 * Home screen: shows a welcome animation, then loads the category index and the "recommend" group
 * through a CategoryLoader to fill a navigation grid and a paged poster list. Work is driven by
 * Handler messages in handleMessage: 1 starts both loads, 2 reports the index result, 3 or 5
 * report the group result, and 8 hides the welcome view. Pager fragments read the loaded group
 * back through getCurrentCategory and getDataManager. Destroying the activity kills the whole
 * process.
 */
package com.galtator.tiger;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galtator.tiger.adapter.NavAdapter;
import com.galtator.tiger.image.VersionUtils;
import com.galtator.tiger.loader.CategoryItem;
import com.galtator.tiger.loader.CategoryLoader;
import com.galtator.tiger.loader.VideoGroup;
import com.galtator.tiger.loader.VideoItem;
import com.galtator.tiger.ui.AdotGridView;
import com.galtator.tiger.update.StatReportTask;
import com.galtator.view.LinePageIndicator;

public class HomeActivity extends FragmentActivity implements Handler.Callback, AdapterView.OnItemClickListener {

    private NavAdapter navAdapter;
    private AdotGridView navGrid;
    private ViewPager viewPager;
    private Resources resources;
    private Handler handler;
    private CategoryLoader dataManager;
    private HomePagerAdapter pagerAdapter;

    private View welcomeView;
    private ImageView welcomeImage;
    private AnimationDrawable welcomeAnimation;

    /**
     * Totals of the current group: itemCount videos split into pages of five (see handleMessage).
     */
    private int pageCount, itemCount;
    private LinePageIndicator indicator;
    /**
     * One-based page the indicator starts on; the indicator is given defaultPage − 1.
     */
    private final int defaultPage = 1;
    /**
     * Group key loaded at start and read by HomePagerAdapter when it builds ListPageFragment
     * pages.
     */
    String categoryKey = "recommend";

    /**
     * Null until a group message with a true result arrives; fragments created earlier wait as
     * loader listeners.
     */
    private VideoGroup currentCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        resources = getResources();

        // The activity is the handler's callback. The loader receives this handler, so its results
        // come back through handleMessage.
        handler = new Handler(this);
        dataManager = new CategoryLoader(handler);

        initViews();
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1 is built: a dark alert for a network failure whose OK button exits through
        // ExitClickListener. Any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case 1:
                AlertDialog.Builder errorDialog = new AlertDialog.Builder(HomeActivity.this, AlertDialog.THEME_HOLO_DARK);
                errorDialog.setIconAttribute(android.R.attr.alertDialogIcon)
                        .setTitle(R.string.net_error_title).setMessage(R.string.net_error_content)
                        .setPositiveButton(R.string.alert_dialog_ok, new ExitClickListener(this));
                dialog = errorDialog.create();

                break;
        }
        return dialog;
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops pending messages of each type handled below, so no delayed message 8 or late
        // loader result touches the views cleared next.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(8);
        handler.removeMessages(5);
        handler.removeMessages(3);

        dataManager.groups.clear();
        dataManager.index = null;
        dataManager.group = null;
        dataManager = null;
        welcomeView = null;
        navAdapter = null;

        viewPager.removeAllViews();
        viewPager = null;

        navGrid.setOnItemClickListener(null);
        navGrid = null;

        // Ends the whole process after teardown, so nothing loaded here outlives the activity.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.h.f(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.h.e(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // NavGridView clicked
        if (parent.getId() == R.id.temp_nav) {
            // One listener serves both grids, told apart by the parent's id.
            CategoryItem item = (CategoryItem)navAdapter.getItem(position);
            // go to GridActivity
            Intent intent = new Intent(getApplicationContext(), GridActivity.class);
            intent.setAction("tiger.intent.action.grid.view");
            intent.putExtra("key", item.key);
            intent.putExtra("url", item.url);
            // The scale-up animation from the clicked cell's bounds is used only when
            // VersionUtils.isJellyBean() is true; otherwise the activity starts plainly.
            if (VersionUtils.isJellyBean())
                this.startActivity(intent,
                        ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(),
                                view.getHeight()).toBundle());
            else
                this.startActivity(intent);

        }
        else {// video grid clicked
            VideoItem item = (VideoItem) parent.getAdapter().getItem(position);

            // launch DetailsActivity
            Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
            // DetailsActivity receives url, name and score extras, the same three keys both poster
            // fragments send.
            intent.putExtra("url", item.url);
            intent.putExtra("name", item.title);
            intent.putExtra("score", item.score);
            this.startActivity(intent);
        }
    }



    /**
     * Must run after handler is created, since it ends by posting message 1 to start loading once
     * every view field is set.
     */
    private void initViews() {

        welcomeView = findViewById(R.id.welcome);
        welcomeImage = (ImageView) findViewById(R.id.welcome_view);
        // The welcome ImageView's drawable must be an AnimationDrawable, or this cast throws.
        welcomeAnimation =  (AnimationDrawable) welcomeImage.getDrawable();
        welcomeAnimation.start();

        // Find the temp_nav
        navGrid = (AdotGridView) findViewById(R.id.temp_nav);
        // Bind data
        navAdapter = new NavAdapter(getApplicationContext());
        final int w1 = resources.getDimensionPixelSize(R.dimen.home_nav_item_width);
        final int h1 = resources.getDimensionPixelSize(R.dimen.home_nav_item_height);
        navAdapter.setItemSize(w1, h1);
        navGrid.setAdapter(navAdapter);
        navGrid.setOnItemClickListener(this);

        // Find the pager
        viewPager = (ViewPager) findViewById(R.id.video_page);
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        indicator = (LinePageIndicator) findViewById(R.id.indicator);

        handler.sendEmptyMessage(1);
    }


    /**
     * Acts only when the package com.galtator.android is installed; any lookup error leaves pkg
     * null and skips the broadcast. It reads the "prd" meta-data entry, falling back to "ott", to
     * build the update URL. It then broadcasts an upgrade request restricted to that package with
     * manual set to false.
     */
    private void checkUpgrade() {
        PackageManager pm = getPackageManager();
        PackageInfo pkg = null;
        try {
            pkg = pm.getPackageInfo("com.galtator.android", PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e){}
        if (pkg != null) {
            try {
                ApplicationInfo info = pm.getApplicationInfo("com.galtator.android", PackageManager.GET_META_DATA);
                String prd = info.metaData == null ? null : info.metaData.getString("prd");
                if (prd == null)
                    prd = "ott";
                Context ctx = getApplicationContext();
                Intent intent = new Intent("com.galtator.action.UpgradeApk");
                intent.setPackage("com.galtator.android");
                intent.putExtra("manual", "false");
                intent.putExtra("pkg", "com.galtator.android");
                intent.putExtra("url", "http://update.vendor.example/apk/com.galtator.android/" + prd + ".beta");
                ctx.sendBroadcast(intent);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    private void runStartupTask() {
        try {
            // The new Handler binds to the calling thread, the main thread here because this runs
            // from handleMessage.
            StatReportTask statTask = new StatReportTask(new Handler(), this.getApplicationContext());
            statTask.execute(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Both loads are requested together; their results come back as separate messages.
                dataManager.loadIndex();
                dataManager.loadGroup(categoryKey, "http://YOUR_APP_ID.cdn.myqcloud.com/YOUR_APP_ID/hdv/cate_home_p1.js");

                break;

            case 2:
                boolean result = (Boolean) msg.obj;
                // On success: fill the nav grid, schedule the welcome screen to close after 3 s,
                // and send the stats report. On failure, the error dialog offers only exit.
                if (result){
                    navAdapter.setItems(dataManager.index.categories);

                    handler.sendEmptyMessageDelayed(8, 3 * 1000);

                    runStartupTask();
                } else {
                    Log.e("HomeActivity", "state = false");
                    showDialog(1);
                }

                break;
            case 3:
            case 5:
                // Both group messages carry a Boolean result in obj.
                boolean recState = (Boolean) msg.obj;
                Log.e("HomeActivity", "recState:" + recState);
                if (recState) {
                    currentCategory = dataManager.groups.get(categoryKey);

                    itemCount = currentCategory.videos.length;
                    // Ceiling division by five, e.g. 23 videos → 23 / 5 + 1 = 5 pages.
                    // HomePagerAdapter caps the count at 8.
                    pageCount = itemCount % 5 == 0 ? itemCount / 5 : itemCount / 5 + 1;
                    pagerAdapter.setCount(pageCount);
                    // Keeps two pages on each side alive, so neighbouring ListPageFragments stay
                    // created.
                    viewPager.setOffscreenPageLimit(2);

                    indicator.setViewPager(viewPager);
                    indicator.setCurrentItem(defaultPage - 1);
                } else {
                    Log.e("HomeActivity", "state = false");
                }

                break;
            case 8:
                // Stops the animation and drops the drawable and children before hiding, freeing
                // the frames; the view fades out over 500 ms.
                welcomeAnimation.stop();
                welcomeImage.setImageDrawable(null);
                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                alpha.setDuration(500);
                welcomeView.setAnimation(alpha);
                welcomeView.setVisibility(View.GONE);
                welcomeView.setBackgroundDrawable(null);
                ((ViewGroup)welcomeView).removeAllViews();

                // The upgrade check waits until the welcome screen closes.
                checkUpgrade();
                break;
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }


    /**
     * Null until a group result with true arrives.
     */
    public VideoGroup getCurrentCategory(){
        return currentCategory;
    }


    /**
     * Null after onDestroy.
     */
    public CategoryLoader getDataManager(){
        return dataManager;
    }
}
