package com.galtator.tiger.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {

    @Test
    public void groupPagesGrowCapacityUpToTotal() throws Exception {
        StandInServer.start();
        VideoGroup group = new VideoGroup("Kids", "http://videos.example/hdv/kids_p1.js");
        assertTrue(group.load());
        // The first page supplies the total of 20 and holds 10 items, so count is 10 after load.
        assertEquals(20, group.total);
        assertEquals(10, group.count);
        // The first 10 items double the array, capped at the total of 20.
        assertEquals(20, group.videos.length);
        assertNull(group.videos[10]);
        // loadNextPage returns the new count: page 2 adds 5 items, 10 becomes 15, and the array
        // stays at the total of 20 with slot 15 still empty.
        assertEquals(15, group.loadNextPage());
        assertEquals(20, group.videos.length);
        assertNull(group.videos[15]);
        assertFalse(group.isComplete());
        // Page 3 brings count to 20, equal to total, which is what isComplete reports below.
        assertEquals(20, group.loadNextPage());
        assertEquals("Cartoon 20", group.videos[19].title);
        // The hd flag is set per item from the page data, so neighbouring items can differ.
        assertTrue(group.videos[2].hd);
        assertFalse(group.videos[3].hd);
        assertTrue(group.isComplete());
        // A complete group answers its count without a fetch.
        assertEquals(20, group.loadNextPage());
        // The call on the complete group leaves page at 3.
        assertEquals(3, group.page);

        VideoGroup missing = new VideoGroup("None", "http://videos.example/hdv/none_p1.js");
        // No file backs this URL, so the server answers 404 and load reports false.
        assertFalse(missing.load());
        VideoGroup lastPage = new VideoGroup("Kids", "http://videos.example/hdv/kids_p3.js");
        lastPage.load();
        // Starting from page 3, there is no page 4 to fetch, so loadNextPage reports -1.
        assertEquals(-1, lastPage.loadNextPage());

        // Without a total the array has no room, and nothing unstored is counted.
        VideoGroup noTotal = new VideoGroup("E", "http://videos.example/hdv/ep/series01_p1.js");
        assertTrue(noTotal.load());
        assertEquals(0, noTotal.count);
        // A page without cates fails, first or next.
        VideoGroup noCates = new VideoGroup("Movie 1", "http://videos.example/hdv/detail/movies01.js");
        assertFalse(noCates.load());
        // With total 1 and count 0 the group is not complete, so loadNextPage tries a page and
        // fails on the missing cates.
        noCates.total = 1;
        assertEquals(-1, noCates.loadNextPage());
    }

    @Test
    public void indexKeepsAtMostTotalCategories() throws Exception {
        // Two category entries, the second with only a title, so a cap on the count is visible.
        String cates = "\"cates\":[{\"title\":\"A\",\"img\":\"a.png\",\"url\":\"a_p1.js\"},{\"title\":\"B\"}]";
        // A total of 1 keeps only the first entry; its title becomes key and its img becomes
        // imageUrl.
        VideoIndex index = new VideoIndex("{\"total\":1,\"title\":\"T\"," + cates + "}");
        assertEquals(1, index.categories.length);
        assertEquals("A", index.categories[0].key);
        assertEquals("a.png", index.categories[0].imageUrl);
        // A total of 5 above the 2 entries gives 2 categories, not 5.
        assertEquals(2, new VideoIndex("{\"total\":5," + cates + "}").categories.length);
        assertEquals(0, new VideoIndex("{" + cates + "}").categories.length);
        // Neither a non-JSON string nor an object without cates yields an index; each makes the
        // constructor throw JSONException.
        for (String bad : new String[] {"cb(", "{\"total\":1}"}) {
            try {
                new VideoIndex(bad);
                fail(bad);
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void detailCleansDescriptionAndAppendsEpisodes() throws Exception {
        // The description " a\nb\t|c " loses its spaces, newline, tab and '|' to become "abc"; a
        // missing director reads as an empty string.
        VideoDetail detail = new VideoDetail("{\"desc\":\" a\\nb\\t|c \",\"jsurl\":\"x_p1.js\"}");
        assertEquals("abc", detail.description);
        assertEquals("x_p1.js", detail.jsUrl);
        assertEquals("", detail.director);
        // Each call appends to the episodes already held, so two calls with 2 and 1 entries give 3
        // in order.
        detail.parseEpisodes("{\"cates\":[{\"title\":\"1\",\"url\":\"u1\"},{\"title\":\"2\",\"url\":\"u2\"}]}");
        detail.parseEpisodes("{\"cates\":[{\"title\":\"3\",\"url\":\"u3\"}]}");
        assertEquals(3, detail.episodeCount);
        assertEquals("u3", detail.episodes.get(2).url);
        // Text that is not JSON and a cates entry that is not an object are both ignored without
        // throwing, leaving the count at 3.
        detail.parseEpisodes("not json");
        detail.parseEpisodes("{\"cates\":[1]}");
        assertEquals(3, detail.episodeCount);
    }

    @Test
    public void listenersAreCalledInReverseOnce() {
        final List<String> calls = new ArrayList<String>();
        final ListenerSet set = new ListenerSet();
        PageListener first = new PageListener() {
            public void onPageChanged(int page) {
                calls.add("first " + page);
            }
        };
        PageListener second = new PageListener() {
            public void onPageChanged(int page) {
                calls.add("second " + page);
                // The second listener removes itself while the set is notifying.
                set.removeListener(this);
            }
        };
        set.addListener(first);
        set.addListener(second);
        // Adding first again does not make it run twice: the expected calls show each listener
        // once per notification, last added first.
        set.addListener(first);
        set.notifyPageChanged(12);
        set.notifyPageChanged(24);
        // Notifying 12 reaches second then first, and the removal inside that pass takes effect
        // only for the later call, so 24 reaches first alone.
        assertEquals(List.of("second 12", "first 12", "first 24"), calls);
        try {
            // A null listener is refused with NullPointerException.
            set.addListener(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
