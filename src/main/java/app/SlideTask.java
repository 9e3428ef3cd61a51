/*
 * Timer task that hands each scheduled run to the canvas's tick method.
 */
package app;

import java.util.TimerTask;

public final class SlideTask extends TimerTask
{
    private SlideShowCanvas canvas;

    public SlideTask(SlideShowCanvas canvas)
    {
        this.canvas = canvas;
    }

    public final void run()
    {
        this.canvas.tick();
    }
}
