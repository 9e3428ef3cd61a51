package app;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/** Starts the app in MicroEmulator's headless phone and drives it as a user does. */
final class Phone
{
    /**
     * Cleared on every start, so a setting made by one test never carries into the next.
     */
    static final String[] SETTINGS = {"unnamed.ads", "unnamed.freeApp", "unnamed.buy", "unnamed.model"};
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static
    {
        final PrintStream console = System.out;
        // Copies everything the app prints to the real console and into printed. The lock is
        // needed because the app's threads write while a test reads.
        System.setOut(new PrintStream(new OutputStream()
        {
            public void write(int b)
            {
                console.write(b);
                synchronized(printed)
                {
                    printed.write(b);
                }
            }
        }, true));
    }

    private Phone()
    {
    }

    /**
     * Starts the app with settings such as "unnamed.ads=false" on a new 176x220 phone
     * whose screen a test can resize.
     */
    static void start(String... settings) throws Exception
    {
        for(String name : SETTINGS)
        {
            System.clearProperty(name);
        }
        for(String setting : settings)
        {
            // Each setting needs an '='. Without one, eq is -1 and substring throws. Only the
            // first '=' splits, so a value may contain more.
            int eq = setting.indexOf('=');
            System.setProperty(setting.substring(0, eq), setting.substring(eq + 1));
        }
        List<String> emulator = new ArrayList<String>();
        emulator.add("--resizableDevice");
        emulator.add("176");
        emulator.add("220");
        emulator.add("--appclassloader");
        emulator.add("system");
        emulator.add("app.startMiddlet");
        emulator.add("--propertiesjad");
        emulator.add("src/main/jad/SlideShow.jad");
        Headless.main(emulator.toArray(new String[0]));
        // Polls up to 100 times 50 ms, 5 s in all, for the canvas. If the canvas never comes, a
        // later step fails, not this loop.
        for(int i = 0; i < 100 && !(current() instanceof SlideShowCanvas); i++)
        {
            Thread.sleep(50);
        }
        // Startup output is dropped only after the app has settled, so printed holds just what the
        // test's own actions cause.
        settle();
        synchronized(printed)
        {
            printed.reset();
        }
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current()
    {
        // Null until the MIDlet and its display exist, so start can poll before the app is up.
        return MIDletBridge.getMIDletAccess() == null || display() == null ? null : display().getCurrent();
    }

    /** Waits until every event sent so far, and the repaint it asked for, is done. */
    static void settle() throws InterruptedException
    {
        final CountDownLatch done = new CountDownLatch(1);
        // The runnable runs only once the events queued before it are handled. The timeout turns a
        // stuck phone into a failure instead of a hang.
        display().getDisplay().callSerially(new Runnable()
        {
            public void run()
            {
                done.countDown();
            }
        });
        if(!done.await(5, TimeUnit.SECONDS))
        {
            throw new AssertionError("the phone stopped handling events");
        }
        // Any repaint still pending is drawn now, so screen() reads the result.
        display().serviceRepaints();
    }

    static void keys(int... codes) throws InterruptedException
    {
        for(int code : codes)
        {
            display().keyPressed(code);
            display().keyReleased(code);
            // Settling after each key lets the next key act on the screen the last one left.
            settle();
        }
    }

    static void drag(int fromX, int fromY, int toX, int toY) throws InterruptedException
    {
        // Only a press and a release, with no move events between them: the app must judge a swipe
        // from these two points alone.
        display().pointerPressed(fromX, fromY);
        settle();
        display().pointerReleased(toX, toY);
        settle();
    }

    static void tap(int x, int y) throws InterruptedException
    {
        drag(x, y, x, y);
    }

    /** The colour the phone's screen shows at (x, y). */
    static int screen(int x, int y)
    {
        J2SEMutableImage shown = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        // Alpha is masked off to match art(), which drops it the same way.
        return ((BufferedImage) shown.getImage()).getRGB(x, y) & 0xffffff;
    }

    /** The colour of the art in the jar at its centre. */
    static int art(String name) throws IOException
    {
        Image image = Image.createImage(name);
        int[] rgb = new int[1];
        // One pixel at the centre stands for the whole image, so two pictures sharing that colour
        // compare equal.
        image.getRGB(rgb, 0, 1, image.getWidth() / 2, image.getHeight() / 2, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** The slide shown, read in the middle of the screen; -1 when none matches. */
    static int slide() throws IOException
    {
        Canvas canvas = (Canvas) current();
        // Only the ten slides /c1/0.jpg to /c1/9.jpg are tried, and anything else at the centre
        // gives -1. A current screen that is not a Canvas makes the cast throw.
        int shown = screen(canvas.getWidth() / 2, canvas.getHeight() / 2);
        for(int i = 0; i < 10; i++)
        {
            if(art("/c1/" + i + ".jpg") == shown)
            {
                return i;
            }
        }
        return -1;
    }

    /** Waits up to three seconds, a timer tick at a time, for slide i. */
    static boolean waitForSlide(int i) throws Exception
    {
        // 60 polls of 50 ms make up the three seconds.
        for(int t = 0; t < 60 && slide() != i; t++)
        {
            Thread.sleep(50);
        }
        return slide() == i;
    }

    /** How many times the slide shown changes in the next millis milliseconds. */
    static int changes(long millis) throws Exception
    {
        int changes = 0;
        int shown = slide();
        // Sampled every 20 ms, so a slide shown for less may be missed. Readings of -1 neither
        // count nor replace the last slide.
        for(long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20))
        {
            int now = slide();
            if(now >= 0 && now != shown)
            {
                changes++;
                shown = now;
            }
        }
        return changes;
    }

    static String printed()
    {
        synchronized(printed)
        {
            return printed.toString();
        }
    }
}
