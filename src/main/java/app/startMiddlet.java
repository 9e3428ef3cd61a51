/*
 * MIDlet entry point that builds the display, device info, canvas and navigator once, then shows
 * the canvas on each start.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.DeviceInfo;

public class startMiddlet extends MIDlet
{
    Display display;
    private SlideShowCanvas canvas;

    protected void startApp()
    {
        // The null check limits setup to the first start, so a resume reuses the canvas.
        if(this.canvas == null)
        {
            this.display = Display.getDisplay(this);
            DeviceInfo.init(this);
            AppHost host = new AppHost();
            this.canvas = new SlideShowCanvas(this, host);
            host.navigator = new Navigator(this, this.canvas);
            this.canvas.setupMenu();
        }
        this.display.setCurrent(this.canvas);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }
}
