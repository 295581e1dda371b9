package com.galtator.tiger;

import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.temp_nav));
        assertNotNull(Robolectric.buildActivity(GridActivity.class).setup().get().findViewById(R.id.title_item_num));
        assertNotNull(Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("url", "http://videos.example/d.js")).setup().get().findViewById(R.id.play));
    }
}
