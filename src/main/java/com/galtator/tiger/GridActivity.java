/*
 * Lists one category of videos in a ViewPager, 12 per page. onCreate reads the key and url extras
 * and, only when both are present, binds the views and queues INIT_START. That message asks a
 * CategoryLoader built on this activity's handler to load the group. A true INIT_GROUPS message
 * makes the activity read the group from the loader's map, size the pager and fill the title
 * counts. D-pad up and down flip pages at most once per 600 ms, and selecting every third page
 * asks the loader for more.
 */
package com.galtator.tiger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import com.analytics.agent.EventTracker;
import com.galtator.tiger.loader.CategoryLoader;
import com.galtator.tiger.loader.VideoGroup;

public class GridActivity extends FragmentActivity implements Handler.Callback, ViewPager.OnPageChangeListener
{
    
    /**
     * Handler codes: INIT_START begins the load, and INIT_GROUPS carries the load result as a
     * Boolean.
     */
    private static final int INIT_START = 4;
    
    private static final int INIT_GROUPS = 5;
    
    private ViewPager pager;
    
    private TextView itemNumView;
    private TextView pageNumView;
    
    private Handler handler;
    private CategoryLoader loader;
    
    private GridPagerAdapter pagerAdapter;
    
    /**
     * Key under which the loader stores the group in its groups map.
     */
    String categoryKey;
    
    private String url;
    
    private VideoGroup group;
    
    private int itemCount;
    
    private int pageCount;
    
    /**
     * Starts at construction time, so a d-pad press within 600 ms of the activity being created is
     * ignored.
     */
    private long lastKeyTime = System.currentTimeMillis();
    
    private void initViews()
    {
        itemNumView = ((TextView) findViewById(R.id.title_item_num));
        pageNumView = ((TextView) findViewById(R.id.title_page_num));
        pager = ((ViewPager) findViewById(R.id.video_page));
        pagerAdapter = new GridPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        handler.sendEmptyMessage(INIT_START);
    }
    
    /**
     * Null until a successful INIT_GROUPS message has been handled.
     */
    public VideoGroup getGroup()
    {
        return this.group;
    }
    
    public CategoryLoader getLoader()
    {
        return this.loader;
    }
    
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case INIT_START:
                loader.loadGroup(categoryKey, url);
                break;
            
            case INIT_GROUPS:
                // A true status means the loader stored the group under categoryKey; a failed load
                // leaves the pager empty.
                if (!((Boolean) msg.obj))
                    break;
                group = loader.groups.get(categoryKey);
                itemCount = group.videos.length;
                // Ceiling division by 12: 25 items give 2 full pages plus 1, so 3; 24 items give
                // 2; an empty group gives 0.
                pageCount = itemCount % 12 == 0 ? itemCount / 12 : 1 + itemCount / 12;
                itemNumView.setText(String.format(getResources().getString(R.string.video_items_all), itemCount));
                pageNumView.setText(String.format(getResources().getString(R.string.video_page_percent), 1, pageCount));
                pagerAdapter.setCount(pageCount);
                // The page listener is attached only after pageCount is known, since
                // onPageSelected prints it.
                pager.setOnPageChangeListener(this);
                pager.setSelected(true);
                pager.setCurrentItem(0, true);
                break;
            
            default:
                break;
        }
        return true;
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        this.handler = new Handler(this);
        this.loader = new CategoryLoader(this.handler);
        this.categoryKey = getIntent().getStringExtra("key");
        this.url = getIntent().getStringExtra("url");
        // Without both extras, no views are bound and no load starts, leaving the layout empty.
        if ((this.url != null) && (this.categoryKey != null))
        {
            initViews();
        }
    }
    
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true with no items added.
        return true;
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean ret = false;
        long tm = System.currentTimeMillis();
        switch (keyCode)
        {
        
            case KeyEvent.KEYCODE_DPAD_UP: // 19
            {
                // Presses within 600 ms of the last accepted one are dropped and return false
                // without reaching super. With one accepted at 1000 ms, a press at 1400 is dropped
                // and one at 1700 goes through.
                if (tm - lastKeyTime < 600)
                {
                    break;
                }
                lastKeyTime = tm;
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                ret = true;
                break;
            }
            
            case KeyEvent.KEYCODE_DPAD_DOWN: // 20
            {
                if (tm - lastKeyTime < 600)
                {
                    break;
                }
                
                lastKeyTime = tm;
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                ret = true;
                break;
            }
            
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics tracking is paired with onResume.
        EventTracker.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        EventTracker.onResume(this);
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
    
    @Override
    public void onPageSelected(int position)
    {
        // Positions are 0-based, so the label shows position + 1.
        pageNumView.setText(String.format(getResources().getString(R.string.video_page_percent), 1 + position, pageCount));
        // ask the loader for more items on every third page
        if ((position % 3) == 0) {
            loader.loadNextPage(categoryKey);
        }
    }
}
