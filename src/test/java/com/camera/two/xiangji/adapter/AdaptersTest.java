/*
 * Exercises the app's list and pager adapters in isolation under Robolectric, placing each into a
 * plain AppCompatActivity. Recycler adapters are mounted in a vertical RecyclerView and the looper
 * is idled so rows are bound. Rows are then read or tapped by adapter position. The tests check
 * the color adapter's selection notifications, the picker's limit dialog, pager titles, divider
 * visibility, a late font load and the watermark icons.
 */
package com.camera.two.xiangji.adapter;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;
import com.amap.api.services.core.*;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.base.BaseFragment;
import com.camera.two.xiangji.entity.*;
import com.camera.two.xiangji.fragment.BlankFragment;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity and
     * two fresh placeholder fragments.
     */
    AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ArrayList<BaseFragment> fs = new ArrayList<>(asList(new BlankFragment(), new BlankFragment()));

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView show(RecyclerView.Adapter<?> ad) {
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(ad);
        act.setContentView(rv);
        idle();
        return rv;
    }

    static View row(RecyclerView rv, int p) {
        // Throws a NullPointerException for a position that is not laid out, so only rows on
        // screen can be read.
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    static ArrayList<String> list(String... s) {
        return new ArrayList<>(asList(s));
    }

    @Test
    public void checkRedrawsOldAndNewRowOnChangeOnly() {
        TxtColorAdapter ad = new TxtColorAdapter();
        show(ad);
        List<Integer> changed = new ArrayList<>();
        ad.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Records only the start position of each change, one entry per notify call.
            @Override public void onItemRangeChanged(int p, int n) { changed.add(p); }
        });
        // Position 0 is already checked at first, so re-selecting it returns false and notifies
        // nothing. Moving to 3 then redraws the old row 0 and the new row 3.
        assertFalse(ad.updateCheckPosition(0));
        assertTrue(changed.isEmpty());
        assertTrue(ad.updateCheckPosition(3));
        assertEquals(asList(0, 3), changed);
    }

    static boolean click(RecyclerView rv, int p) {
        row(rv, p).performClick();
        idle();
        return ((RadioButton) row(rv, p).findViewById(R.id.rb_item)).isChecked();
    }

    @Test
    public void pickerSelectsDeselectsAndWarnsPastMax() {
        // Max is 1. The taps select 0, deselect it and select it again; the tap on 1 would exceed
        // the max, so that row stays unchecked and a warning dialog appears.
        RecyclerView rv = show(new PickerMediaAdapter(asList(new MediaModel("a.jpg", 0, ""), new MediaModel("b", 1, "0:03")), 1));
        assertTrue(click(rv, 0));
        assertFalse(click(rv, 0));
        click(rv, 0);
        assertFalse(click(rv, 1));
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "最多1个音频！", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void fragmentAdapterTitlesOnlyOnePerFragment() {
        // A title comes back only when the title list matches the fragment count; one title for
        // two fragments gives null, even at position 0.
        assertEquals("A", new FragmentAdapter(act.getSupportFragmentManager(), fs, list("A", "B")).getPageTitle(0));
        assertNull(new FragmentAdapter(act.getSupportFragmentManager(), fs, list("A")).getPageTitle(0));
    }

    @Test
    public void fragmentAdapter2GivesTabsTitles() {
        TabLayout tl = new TabLayout(act);
        ViewPager2 vp = new ViewPager2(act);
        FragmentAdapter2 ad = new FragmentAdapter2(act, fs, list("A", "B"));
        vp.setAdapter(ad);
        ad.setupWithViewPager(tl, vp);
        assertEquals("B", tl.getTabAt(1).getText());
    }

    @Test
    public void locationSearchHidesLastDividerOnly() {
        LatLonPoint pt = new LatLonPoint(0, 0);
        // With two items, the last row's divider is INVISIBLE, keeping its space, while the
        // earlier row's stays VISIBLE.
        RecyclerView rv = show(new LocationSearchAdapter(asList(new PoiItem("1", pt, "a", "x"), new PoiItem("2", pt, "b", "y"))));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.v_item).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 1).findViewById(R.id.v_item).getVisibility());
    }

    @Test
    public void lateFontLoadSkipsRecycledRow() throws Exception {
        // Robolectric's Typeface loads any asset that exists; the app's only asset is this one.
        TypefaceAdapter ad = new TypefaceAdapter(list("system", "QMUIWebviewBridge.js"));
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(ad);
        // The holder is created and bound by hand, without layout, so one holder can be rebound:
        // first to the font item, then to system before the font has loaded.
        BaseViewHolder h = ad.onCreateViewHolder(rv, ad.getItemViewType(1));
        ad.onBindViewHolder(h, 1);
        ad.onBindViewHolder(h, 0);
        // Waits up to 5 s of real time for the background load to post to the main looper, then
        // runs it. The holder must still show the default typeface, so the late result was dropped
        // for the rebound row.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        idle();
        assertSame(Typeface.DEFAULT, ((TextView) h.getView(R.id.tv_item)).getTypeface());
    }

    static int icon(RecyclerView rv, int p) {
        // The resource id that Robolectric recorded as the drawable's source.
        return shadowOf(((ImageView) row(rv, p).findViewById(R.id.iv_item)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void watermarkEditorShowsOpenOrClosedIcon() {
        RecyclerView rv = show(new WatermarkEditorAdapter(asList(new WatermarkModel(true, "a", "b"), new WatermarkModel(false, "c", "d"))));
        assertEquals(R.mipmap.ic_watermark_open, icon(rv, 0));
        assertEquals(R.mipmap.ic_watermark_close, icon(rv, 1));
    }
}
