/*
 * Robolectric tests that launch MainActivity through its launcher intent and check the sound board
 * it builds. Before each test, Robolectric's ShadowMediaPlayer is set up to give every clip a
 * fixed length and to record each player's shadow as it is created. The tests then tap board
 * children and read those recorded shadows, the main looper and the started intents to see
 * playback, release and navigation.
 */
package com.calsavia.halloweenhorrorsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;
    private ViewGroup scroll;
    private ViewGroup board;

    @Before
    public void launch() {
        // Every clip reports a 1000 ms duration and no preparation delay, so running the looper's
        // queued tasks lets a started clip play to completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Shadows are stored in creation order, so players.get(n) belongs to the (n+1)th tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calsavia.halloweenhorrorsounds");
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // The content view's first child is the scrolling container, and that container's first
        // child is the board.
        scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        board = (ViewGroup) scroll.getChildAt(0);
    }

    @Test
    public void launchShowsTheBoardWithoutTitle() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(25, board.getChildCount());
        for (int i = 0; i < 25; i++) {
            assertTrue(board.getChildAt(i).isShown());
            // Each child's right edge must fit the scroll width, so nothing overflows sideways.
            assertTrue(board.getChildAt(i).getRight() <= scroll.getWidth());
        }
        assertTrue(scroll.canScrollVertically(1));
    }

    @Test
    public void tapPlaysItsClipAndTheNextTapCutsItOff() {
        board.getChildAt(0).performClick();
        board.getChildAt(1).performClick();
        assertEquals(R.raw.am_i_dead, players.get(0).getSourceResId());
        // END shows that the second tap released the first player rather than only pausing it.
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());
        // Advancing past the 1000 ms clip length makes the second clip complete, and completion
        // alone must release it.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(State.END, players.get(1).getState());
        board.getChildAt(2).performClick();
        // Recreating the activity while the third clip plays must also release that player.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.END, players.get(2).getState());
    }

    @Test
    public void adButtonOpensTheStorePage() {
        // The last of the 25 children, index 24, is the ad button rather than a sound.
        board.getChildAt(24).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.adapp", web.getDataString());
    }
}
