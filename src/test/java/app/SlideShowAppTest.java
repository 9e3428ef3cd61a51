/*
 * Drives the app through Phone on a headless 176x220 emulator, and each test calls Phone.start
 * first so that settings, focus and captured console output begin fresh. Results are checked in
 * three ways: screen pixels are compared with the centre colour of the jar's art, console lines
 * printed by DeviceInfo are searched, and the type of the current Displayable is tested. Key
 * sequences depend on focus order: with ads on, focus starts on the top banner, each KEY_NUM6
 * moves one item along the menu and KEY_NUM5 activates it. Timer-driven checks poll or sleep, so
 * they assert ranges.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

import unnamed.DeviceInfo;

/** The app's features, on the default 176x220 phone with the fullest menu: ads, Free App and Buy App on. */
public class SlideShowAppTest
{
    // Centres of the menu icons: top row under the top banner, bottom row over the bottom banner
    static final int TOP_Y = 48, BOTTOM_Y = 172;
    static final int PREVIOUS_X = 16, SLIDE_SHOW_X = 88, NEXT_X = 160, FREE_X = 16, BUY_X = 49, EXIT_X = 148;
    /**
     * Sent through Phone.keys like any other key code; the slide-show test uses it to stop the
     * running show.
     */
    static final int RIGHT_SOFT = -7;

    @Test
    public void startShowsSlideZeroUnderTheMenu() throws Exception
    {
        Phone.start();
        assertEquals(0, Phone.slide());
        assertEquals(Phone.art("/0.png"), Phone.screen(PREVIOUS_X, TOP_Y));
        assertEquals(Phone.art("/1.png"), Phone.screen(NEXT_X, TOP_Y));
        assertEquals(Phone.art("/7.png"), Phone.screen(EXIT_X, BOTTOM_Y));
    }

    @Test
    public void previousAndNextWrapByKeyTapAndSwipe() throws Exception
    {
        Phone.start();
        // The first KEY_NUM6 moves focus from the top banner to Previous Image, so KEY_NUM5 steps
        // back from slide 0 and wraps to 9.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM5);
        assertEquals(9, Phone.slide());
        // Focus moves on through Slide Show to Next Image, which is then drawn with its focused
        // art rather than 1.png.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM6);
        assertEquals(Phone.art("/rightArrow.png"), Phone.screen(NEXT_X, TOP_Y));
        // Next from slide 9 wraps to 0.
        Phone.keys(Canvas.KEY_NUM5);
        assertEquals(0, Phone.slide());
        // After taps and swipes the test polls with waitForSlide instead of reading the slide
        // once.
        Phone.tap(NEXT_X, TOP_Y);
        assertTrue(Phone.waitForSlide(1));
        Phone.tap(PREVIOUS_X, TOP_Y);
        assertTrue(Phone.waitForSlide(0));
        // A 110-pixel swipe is past the 50-pixel threshold; right to left goes forward a slide,
        // left to right goes back.
        Phone.drag(150, 110, 40, 110);
        assertTrue(Phone.waitForSlide(1));
        Phone.drag(40, 110, 150, 110);
        assertTrue(Phone.waitForSlide(0));
    }

    @Test
    public void slideShowAdvancesEachTickWrapsAndStopsOnTheRightSoftKey() throws Exception
    {
        Phone.start();
        // Previous Image shows slide 9, then KEY_NUM6 and KEY_NUM5 start the show from there.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM5, Canvas.KEY_NUM6, Canvas.KEY_NUM5);
        // While the show runs, the speed icon sits where Previous Image stood, offset 7 pixels to
        // the right.
        assertEquals(Phone.art("/speed2.png"), Phone.screen(PREVIOUS_X + 7, TOP_Y));
        // From slide 9 the show wraps to 0 and then goes on to 1.
        assertTrue(Phone.waitForSlide(0));
        assertTrue(Phone.waitForSlide(1));
        Phone.keys(RIGHT_SOFT);
        assertEquals(Phone.art("/0.png"), Phone.screen(PREVIOUS_X, TOP_Y));
        int shown = Phone.slide();
        // No change within 1.5 seconds shows that the timer has stopped.
        Thread.sleep(1500);
        assertEquals(shown, Phone.slide());
    }

    @Test
    public void speedIconSetsTwoSecondsOnItsSecondTapWithAdsAndHalfASecondWithout() throws Exception
    {
        Phone.start();
        Phone.tap(SLIDE_SHOW_X, TOP_Y);
        Phone.tap(PREVIOUS_X + 7, TOP_Y);
        Phone.tap(PREVIOUS_X + 7, TOP_Y);
        // At two seconds a slide, 4500 ms gives about 2.25 changes; the range allows for polling
        // edges and for time spent at the earlier speed.
        int changes = Phone.changes(4500);
        assertTrue(changes >= 1 && changes <= 2);
        Phone.start("unnamed.ads=false");
        // Without ads focus starts on Previous Image, so one KEY_NUM6 reaches Slide Show.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM5);
        // With no top banner the speed icon sits higher, at y 24, and a single tap sets half a
        // second.
        Phone.tap(PREVIOUS_X + 4, 24);
        changes = Phone.changes(3000);
        // 3000 ms at 500 ms a slide is 6 changes, plus or minus one.
        assertTrue(changes >= 5 && changes <= 7);
    }

    @Test
    public void buyAppHandsToTheStandInWhichLeavesTheAppUnpaid() throws Exception
    {
        Phone.start();
        Phone.tap(BUY_X, BOTTOM_Y);
        assertTrue(Phone.printed().contains("purchase not made"));
        assertTrue(Phone.current() instanceof SlideShowCanvas);
        // Buy App is still drawn, so it stays in the menu after the purchase fails.
        assertEquals(Phone.art("/4.png"), Phone.screen(BUY_X, BOTTOM_Y));
    }

    @Test
    public void freeAppHandsToTheAdSdkOffer() throws Exception
    {
        Phone.start();
        Phone.tap(FREE_X, BOTTOM_Y);
        assertTrue(Phone.printed().contains("open free app offer"));
    }

    @Test
    public void aboutShowsTheDescriptorValuesAndBackReturnsToTheSlide() throws Exception
    {
        Phone.start();
        // After Previous Image, five KEY_NUM6 presses pass Slide Show, Next Image, Free App and
        // Buy App to reach About.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM5, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM5);
        Form about = (Form) Phone.current();
        assertEquals("About", about.getTitle());
        // These strings come from the descriptor src/main/jad/SlideShow.jad, which Phone.start
        // passes to the emulator.
        assertEquals("Slide Show", ((StringItem) about.get(0)).getText());
        assertEquals("Version 1.0.0", ((StringItem) about.get(1)).getText());
        assertEquals("Slide Show Developers", ((StringItem) about.get(2)).getText());
        Phone.display().commandAction(new Command("Back", Command.BACK, 1), about);
        // The command is delivered directly, so the test waits for the screen change before
        // checking it.
        Phone.settle();
        assertTrue(Phone.current() instanceof SlideShowCanvas);
        // Back restores slide 9, the slide that was showing when About opened.
        assertEquals(9, Phone.slide());
    }

    @Test
    public void helpAlertListsTheKeysAndDismissingReturnsToTheSlides() throws Exception
    {
        Phone.start();
        // From the top banner, seven KEY_NUM6 presses reach Help.
        Phone.keys(Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM6, Canvas.KEY_NUM5);
        Alert help = (Alert) Phone.current();
        assertEquals("Help", help.getTitle());
        assertTrue(help.getString().startsWith("Keys used"));
        Phone.display().commandAction(Alert.DISMISS_COMMAND, help);
        Phone.settle();
        assertTrue(Phone.current() instanceof SlideShowCanvas);
    }

    @Test
    public void exitShowsTheExitScreenWhoseCommandEndsTheMidlet() throws Exception
    {
        Phone.start();
        Phone.tap(EXIT_X, BOTTOM_Y);
        Form exit = (Form) Phone.current();
        assertEquals("Exit", exit.getTitle());
        Phone.display().commandAction(new Command("Exit", Command.EXIT, 1), exit);
        // Once the Exit command's listener calls notifyDestroyed, startMiddlet is no longer the
        // current MIDlet.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof startMiddlet);
    }

    @Test
    public void adsTakeFocusByKeysOpenOnFiveOrTapAndRefreshEveryRefreshTicks() throws Exception
    {
        Phone.start();
        SlideShowCanvas canvas = (SlideShowCanvas) Phone.current();
        // Ticks are called directly; the refresh comes on tick number getAdRefreshTicks() and not
        // before it.
        for(int i = 1; i < DeviceInfo.getAdRefreshTicks(); i++)
        {
            canvas.tick();
        }
        assertFalse(Phone.printed().contains("refresh ads"));
        canvas.tick();
        assertTrue(Phone.printed().contains("refresh ads"));

        // KEY_NUM8 moves focus from the top banner down to the bottom banner; pressing it again
        // moves focus back to the top.
        Phone.keys(Canvas.KEY_NUM8, Canvas.KEY_NUM5);
        assertTrue(Phone.printed().contains("open bottom ad"));
        assertFalse(Phone.printed().contains("open top ad"));
        Phone.keys(Canvas.KEY_NUM8, Canvas.KEY_NUM5);
        assertTrue(Phone.printed().contains("open top ad"));
        Phone.keys(Canvas.KEY_NUM2);
        // y 210 lies inside the bottom banner, which covers the last 30 rows; the tap opens the ad
        // and leaves the slide unchanged.
        Phone.tap(88, 210);
        // split gives one more part than there are matches, because each printed line ends after
        // the match.
        assertEquals(2, Phone.printed().split("open bottom ad").length - 1);
        assertEquals(0, Phone.slide());
        Phone.tap(SLIDE_SHOW_X, TOP_Y);
        Phone.tap(88, 210);
        assertEquals(3, Phone.printed().split("open bottom ad").length - 1);
    }

    @Test
    public void landscapeOnTheNokia205ShowsTheWarning() throws Exception
    {
        Phone.start("unnamed.model=J205");
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 220, 176));
        // The display rectangle is switched to landscape and the canvas is told its size changed.
        Phone.display().sizeChanged();
        Image screen = Image.createImage(220, 176);
        // Painting into an off-screen 220x176 image avoids reading the emulator's portrait-sized
        // screen.
        Phone.display().paint(screen.getGraphics());
        int[] row = new int[220 * 176];
        screen.getRGB(row, 0, 220, 0, 0, 220, 176);
        assertEquals(0xffffff, row[0] & 0xffffff);
        boolean red = false;
        for(int i = 0; i < row.length; i++)
        {
            // The test passes if any pixel is exactly pure red.
            red |= (row[i] & 0xffffff) == 0xff0000;
        }
        assertTrue(red);
    }
}
