package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The menu layouts, the swipe threshold and the OK key with nothing selected. */
public class MenuRulesTest
{
    @Test
    public void everyMenuLayoutWithAdsOnAndOffMapsEachItemToItsOwnAction() throws Exception
    {
        for(String ads : new String[] {"true", "false"})
        {
            assertMenu(ads, "true", "true", "Previous Image", "Slide Show", "Next Image", "Free App", "Buy App", "About", "Help", "Exit");
            assertMenu(ads, "true", "false", "Previous Image", "Slide Show", "Next Image", "Free App", "About", "Help", "Exit");
            assertMenu(ads, "false", "true", "Previous Image", "Slide Show", "Next Image", "Buy App", "About", "Help", "Exit");
            assertMenu(ads, "false", "false", "Previous Image", "Slide Show", "Next Image", "About", "Help", "Exit");
        }
    }

    /** Picks each item by key on a newly started app and checks what it did, in the menu's order. */
    private static void assertMenu(String ads, String freeApp, String buy, String... expected) throws Exception
    {
        List<String> actions = new ArrayList<String>();
        for(int item = 0; item < expected.length; item++)
        {
            // A fresh start for every item, so each action begins on slide 0 with no dialog or
            // running show left over from the item before.
            Phone.start("unnamed.ads=" + ads, "unnamed.freeApp=" + freeApp, "unnamed.buy=" + buy);
            // With ads the top banner has the focus at start, without them Previous Image
            for(int i = "true".equals(ads) ? -1 : 0; i < item; i++)
            {
                Phone.keys(Canvas.KEY_NUM6);
            }
            Phone.keys(Canvas.KEY_NUM5);
            // The y is 46 with ads and 16 without. That is 30 apart, the height the stub gives the
            // top banner.
            actions.add(action("true".equals(ads) ? 46 : 16));
        }
        assertEquals(Arrays.asList(expected), actions);
    }

    private static String action(int speedIconY) throws Exception
    {
        // About and Help are recognised only by their titles, so dialogs are checked before
        // anything printed or drawn.
        Displayable shown = Phone.current();
        if(shown instanceof Alert || shown instanceof Form)
        {
            return shown.getTitle();
        }
        if(Phone.printed().contains("free app"))
        {
            return "Free App";
        }
        if(Phone.printed().contains("purchase not made"))
        {
            return "Buy App";
        }
        // The slide show's speed icon, plain or focused, stands where Previous Image stood
        int speedIcon = Phone.screen(23, speedIconY);
        if(speedIcon == Phone.art("/speed2.png") || speedIcon == Phone.art("/speed.png"))
        {
            return "Slide Show";
        }
        // From slide 0, Previous wraps to 9 and Next gives 1. Any other slide yields "nothing",
        // which fails the list comparison.
        return Phone.slide() == 9 ? "Previous Image" : Phone.slide() == 1 ? "Next Image" : "nothing";
    }

    @Test
    public void aSwipeOfFiftyPixelsOrLessChangesNothing() throws Exception
    {
        Phone.start();
        // Each swipe moves exactly 50 pixels, the largest distance that must still be ignored.
        Phone.drag(100, 110, 50, 110);
        Phone.drag(50, 110, 100, 110);
        // Gives any change the swipes set off time to reach the screen before the slide is read.
        Thread.sleep(1200);
        assertEquals(0, Phone.slide());
    }

    @Test
    public void okWithNothingSelectedDoesNothing() throws Exception
    {
        // Without ads a tap leaves nothing selected; with them the top banner keeps the focus
        Phone.start("unnamed.ads=false");
        Phone.tap(88, 110);
        Thread.sleep(1200);
        int shown = Phone.slide();
        Phone.keys(Canvas.KEY_NUM5);
        assertTrue(Phone.current() instanceof SlideShowCanvas);
        assertEquals(shown, Phone.slide());
        // Lines starting with dashes are dropped. Anything else printed means the OK key reached
        // an action.
        assertEquals("", Phone.printed().replaceAll("(?m)^-+.*\\n", ""));
    }
}
