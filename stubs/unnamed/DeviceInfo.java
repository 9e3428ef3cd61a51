/*
 * Stand-in for the ad and in-app purchase SDK that the phone build linked as
 * unnamed.DeviceInfo. It is not the SDK: it shows no real ads, fetches and buys
 * nothing, and never reports a purchase. It keeps what the canvas sets (focus,
 * sizes, screen area), paints plain boxes in place of the banners and prints one
 * line for each ad, free-app or purchase request.
 *
 * Settings, read as system properties: unnamed.ads, unnamed.freeApp and
 * unnamed.buy ("false" turns the option off; on by default), unnamed.model (the
 * device model; by default the host's microedition.platform).
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class DeviceInfo
{
    private static MIDlet midlet;
    private static boolean topAdFocused, bottomAdFocused;
    private static int topAdWidth = 176, topAdHeight = 30;
    private static int bottomAdWidth = 176, bottomAdHeight = 30;
    private static int areaWidth, areaHeight, areaX, areaY;

    private DeviceInfo()
    {
    }

    public static void init(MIDlet appMidlet)
    {
        DeviceInfo.midlet = appMidlet;
    }

    private static boolean isOn(String setting)
    {
        return !"false".equals(System.getProperty(setting));
    }

    public static boolean isAdsEnabled()
    {
        return isOn("unnamed.ads");
    }

    public static boolean hasFreeAppOption()
    {
        return isOn("unnamed.freeApp");
    }

    public static boolean hasBuyOption()
    {
        return isOn("unnamed.buy");
    }

    public static String getFreeAppLabel()
    {
        return "Free App";
    }

    public static void setTopAdFocus(boolean focused)
    {
        DeviceInfo.topAdFocused = focused;
    }

    public static void setBottomAdFocus(boolean focused)
    {
        DeviceInfo.bottomAdFocused = focused;
    }

    public static boolean isTopAdFocused()
    {
        return DeviceInfo.topAdFocused;
    }

    public static boolean isBottomAdFocused()
    {
        return DeviceInfo.bottomAdFocused;
    }

    public static int getTopAdWidth()
    {
        return DeviceInfo.topAdWidth;
    }

    public static int getTopAdHeight()
    {
        return DeviceInfo.topAdHeight;
    }

    public static void setTopAdSize(int width, int height)
    {
        DeviceInfo.topAdWidth = width;
        DeviceInfo.topAdHeight = height;
    }

    public static int getBottomAdWidth()
    {
        return DeviceInfo.bottomAdWidth;
    }

    public static int getBottomAdHeight()
    {
        return DeviceInfo.bottomAdHeight;
    }

    public static void setBottomAdSize(int width, int height)
    {
        DeviceInfo.bottomAdWidth = width;
        DeviceInfo.bottomAdHeight = height;
    }

    public static void setScreenArea(int width, int height, int x, int y)
    {
        DeviceInfo.areaWidth = width;
        DeviceInfo.areaHeight = height;
        DeviceInfo.areaX = x;
        DeviceInfo.areaY = y;
    }

    public static boolean isTopAdAvailable()
    {
        return isAdsEnabled();
    }

    public static boolean isBottomAdAvailable()
    {
        return isAdsEnabled();
    }

    public static void paintTopAd(Graphics g)
    {
        paintBanner(g, 0, DeviceInfo.topAdWidth, DeviceInfo.topAdHeight, DeviceInfo.topAdFocused);
    }

    public static void paintBottomAd(Graphics g)
    {
        paintBanner(g, DeviceInfo.areaHeight - DeviceInfo.bottomAdHeight, DeviceInfo.bottomAdWidth, DeviceInfo.bottomAdHeight, DeviceInfo.bottomAdFocused);
    }

    private static void paintBanner(Graphics g, int y, int width, int height, boolean focused)
    {
        g.setColor(0xe0e0e0);
        g.fillRect(DeviceInfo.areaX, y, width, height);
        if(focused)
        {
            g.setColor(0xff0000);
            g.drawRect(DeviceInfo.areaX, y, width - 1, height - 1);
        }
    }

    public static void openTopAd()
    {
        System.out.println("DeviceInfo stand-in: open top ad (no ad to show)");
    }

    public static void openBottomAd()
    {
        System.out.println("DeviceInfo stand-in: open bottom ad (no ad to show)");
    }

    public static void openFreeApp()
    {
        System.out.println("DeviceInfo stand-in: open free app offer (no offer to show)");
    }

    public static void refreshAds()
    {
        System.out.println("DeviceInfo stand-in: refresh ads (nothing fetched)");
    }

    public static int getAdRefreshTicks()
    {
        return 30;
    }

    public static boolean isAdScreenShown()
    {
        return false;
    }

    public static void buyApp()
    {
        System.out.println("DeviceInfo stand-in: buy app: purchase not made, the app stays unpaid");
    }

    public static String getDeviceModel()
    {
        String model = System.getProperty("unnamed.model");
        if(model == null)
        {
            model = System.getProperty("microedition.platform");
        }
        return model == null ? "" : model;
    }

    public static void showScreen(Displayable screen)
    {
        Display display = Display.getDisplay(DeviceInfo.midlet);
        // MicroEmulator hides a screen set current again: leave a shown one as it is
        if(display.getCurrent() != screen)
        {
            display.setCurrent(screen);
        }
    }

    public static Displayable getExitScreen()
    {
        Form exit = new Form("Exit");
        exit.append("Thank you for using the app.");
        exit.addCommand(new Command("Exit", Command.EXIT, 1));
        exit.setCommandListener(new CommandListener()
        {
            public void commandAction(Command command, Displayable screen)
            {
                DeviceInfo.midlet.notifyDestroyed();
            }
        });
        return exit;
    }
}
