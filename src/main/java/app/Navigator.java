/*
 * Switches the MIDlet's display between the slide screen and secondary screens. An alert returns
 * to the slides once it is dismissed, and the About form returns there on any command.
 */
package app;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class Navigator implements CommandListener
{
    private startMiddlet midlet;
    private Displayable slides;

    Navigator(startMiddlet midlet, Displayable slides)
    {
        this.midlet = midlet;
        this.slides = slides;
    }

    public final void showAlert(Alert alert)
    {
        // The two-argument setCurrent shows the slides after the alert closes.
        this.midlet.display.setCurrent(alert, this.slides);
    }

    public final void showAbout()
    {
        Form about = new Form("About");
        // Values come from the application descriptor or manifest attributes.
        about.append(this.midlet.getAppProperty("MIDlet-Name"));
        about.append("Version " + this.midlet.getAppProperty("MIDlet-Version"));
        about.append(this.midlet.getAppProperty("MIDlet-Vendor"));
        about.addCommand(new Command("Back", Command.BACK, 1));
        about.setCommandListener(this);
        this.midlet.display.setCurrent(about);
    }

    /**
     * Every command returns to the slides screen, whatever its type or source.
     */
    public final void commandAction(Command command, Displayable screen)
    {
        this.midlet.display.setCurrent(this.slides);
    }
}
