/*
 * Shows bundled JPEG images one at a time, centred on a black full-screen canvas. The images
 * appear either under a menu of icons, three on top and the rest at the bottom, or as a timed
 * slide show with a speed button and a back button; slideShowActive chooses between the two. Key
 * presses, pointer events and a java.util.Timer that schedules SlideTask objects built with this
 * canvas change shared fields such as imgIndex, selectedOption and the touch position. In touch
 * mode paint itself sets pressedOption, which pointerReleased acts on. setupMenu must run after
 * the constructor has loaded the icons and before the menu is painted, since paint reads
 * menuIcons.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.DeviceInfo;

/**
 * Canvas whose layout shifts when DeviceInfo.isAdsEnabled() is true, so that content sits between
 * a top ad strip and a bottom ad strip whose heights come from DeviceInfo.getTopAdHeight() and
 * getBottomAdHeight(). Menu selection uses a single int: 0 to optionNames.length-1 are menu
 * entries, optionNames.length stands for the bottom ad, optionNames.length+1 stands for the top
 * ad, and -1 means nothing is selected. tick, keyPressed, pointerPressed and pointerReleased each
 * end with repaint(), so their state changes appear on the next paint.
 */
public final class SlideShowCanvas extends Canvas
{    
    /**
     * Image drawn centred on screen. loadImage sets it to null first, so after a failed load paint
     * shows only the black background.
     */
    private Image currentImage;
    /**
     * One icon per menu entry, filled by setupMenu in the same order as optionNames. paint walks
     * it by index and uses its length to space the bottom row.
     */
    private Image[] menuIcons;
    /**
     * Highlighted versions of the bottom-row entries: menu entry i (i of 3 or more) is drawn
     * highlighted with element i-3. Its length therefore has to equal menuIcons.length-3, which is
     * how setupMenu builds it.
     */
    private Image[] bottomHighlightIcons;
    /**
     * All eight normal icons, indexed in the order of the largest menu (both free-app and buy
     * entries present). setupMenu copies a subset into menuIcons, skipping index 3 or 4 when its
     * menu lacks that entry.
     */
    private Image[] iconImages;
    /**
     * Highlighted versions of the three top-row entries. Only elements 0 to 2 are loaded, and
     * paint reads them only for entries 0 to 2.
     */
    private Image[] highlightIcons;
    /**
     * Element 0 is drawn as the speed button during the slide show, and its width also bounds the
     * speed button's touch area. Element 1 refers to the same image as iconImages[1].
     */
    private Image[] speedIcons;
    /**
     * Element 0 is drawn over the speed button when the button is touched or key-focused. Its
     * height sets the vertical extent of the speed button's touch area.
     */
    private Image[] pauseIcons;
    /**
     * Five highlighted banners for the bottom-row entries of the largest menu, where banner j
     * belongs to entry j+3 of that menu. setupMenu copies the banners its chosen menu uses into
     * bottomHighlightIcons.
     */
    private Image[] menuBanners;
    /**
     * Index of the shown image, kept within 0..imageCount-1 by nextImage, previousImage and tick,
     * which wrap at both ends. It doubles as the resource file number.
     */
    private int imgIndex=0;
    /**
     * Number of slide images. With 10, the files /c1/0.jpg to /c1/9.jpg are expected, and index 9
     * wraps to 0.
     */
    private int imageCount=10;
    /**
     * Last pointer position, read by paint's hit tests and by pointerReleased. pointerReleased
     * parks it at -100,-100 so that no hit box matches until the next press.
     */
    private int touchX, touchY;
    /**
     * Counts toward DeviceInfo.getAdRefreshTicks(). When the counter equals that value exactly,
     * tick refreshes the ads and resets the counter to zero.
     */
    private int tickCount;
    /**
     * Counts tick calls. At a 500 ms speed only even counts advance tickCount, so two calls make
     * one unit.
     */
    private int frameCount;
    private int screenWidth, screenHeight;
    /**
     * Timer that runs a SlideTask built with this canvas. It is null whenever stopped, which is
     * what allows startTimer to create a fresh one.
     */
    private Timer timer;
    private AppHost host;
    /**
     * True in slide-show view and false in menu view. paint, keyPressed and pointerReleased branch
     * on it first.
     */
    private boolean slideShowActive=false;
    private Image backIcon;
    private Image backIconAlt;
    /**
     * Record which optional entries setupMenu put in the menu, so that handleMenuAction maps each
     * index to the same action. Both must be set before handleMenuAction runs.
     */
    private boolean hasFreeAppItem,hasBuyAppItem;
    /**
     * Key selection: -1 for none, 0 to optionNames.length-1 for a menu entry, optionNames.length
     * for the bottom ad and optionNames.length+1 for the top ad. paint highlights the entry whose
     * index matches.
     */
    private int selectedOption = -1;
    private Alert alert;
    /**
     * Static, so it is shared by all instances. pointerPressed sets it and keyPressed clears it.
     * While it is set, paint runs a second pass that highlights the touched entry and records that
     * entry in pressedOption.
     */
    private static boolean pointerActive=false;
    /**
     * Focus flags for the up and down keys. In the slide show, canMoveDown and pendingDown step
     * through the bottom ad, the speed button and the top ad. In the menu, upPending and
     * canSelectUp alternate between the two ads. topAdFocusPending is set by startSlideShow and
     * cleared by paint once it has refocused the top ad.
     */
    private boolean pendingDown=false,topAdFocusPending=false, upPending=false, canSelectUp=true, canMoveDown=true;
    private Font font;
    /**
     * Static flag set by sizeChanged when the current width differs from portraitWidth. paint then
     * shows landscapeMessage instead of the normal layout, but only on one device model.
     */
    private static boolean landscapeMode;
    /**
     * Two lines drawn one font height apart and centred horizontally when paint shows the
     * orientation message.
     */
    private static String landscapeMessage[]={"Landscape view is not supported.", " Please switch back to Portrait view."};
    private startMiddlet midlet;
    private int keyState=-1;
    /**
     * Static width captured at construction. sizeChanged treats any other width as landscape.
     */
    private static int portraitWidth;
    /**
     * After setupMenu runs, this is the same array object as optionNames.
     */
    private String[] menuItems;

    /**
     * Chooses one of four menus from DeviceInfo.hasFreeAppOption() and hasBuyOption(). The base
     * menu has six entries: previous, slide show, next, about, help and exit. The free-app label
     * is inserted at index 3 and/or "Buy App" goes after it. The ads and no-ads branches build
     * identical arrays; isAdsEnabled() only changes the starting selection at the end. For
     * example, free app without buy gives seven entries, menuIcons from iconImages 0,1,2,3,5,6,7
     * and bottomHighlightIcons from banners 0,2,3,4. Entry 4 (About) is then highlighted with
     * banner 2.
     */
    public final void setupMenu() 
    {                
        try {
            if(DeviceInfo.isAdsEnabled()) 
            {
                if(!DeviceInfo.hasFreeAppOption()) 
                {
                    if(DeviceInfo.hasBuyOption()) 
                    {
                        // Buy without free app gives seven entries. The bottom-row highlights are
                        // banners 1 to 4, so entry 3 (Buy App) reaches banner 1 through index
                        // 3-3=0.
                        hasFreeAppItem=false;
                        hasBuyAppItem=true;
                        String[] options={"Previous Image","Slide Show","Next Image","Buy App","About","Help","Exit"};
                        menuItems=options;
                        // optionNames and menuItems become the same array. Key navigation uses
                        // optionNames.length to place the two ad pseudo-indexes just past the last
                        // entry.
                        this.optionNames=options;
                        this.menuIcons=new Image[menuItems.length];
                        this.bottomHighlightIcons=new Image[4];
                        this.bottomHighlightIcons[0]=this.menuBanners[1];
                        this.bottomHighlightIcons[1]=this.menuBanners[2];
                        this.bottomHighlightIcons[2]=this.menuBanners[3];
                        this.bottomHighlightIcons[3]=this.menuBanners[4];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        // iconImages[3] is skipped because this menu has no free-app entry, so the
                        // buy icon moves to position 3.
                        this.menuIcons[3]=this.iconImages[4];
                        this.menuIcons[4]= this.iconImages[5];
                        this.menuIcons[5]= this.iconImages[6];
                        this.menuIcons[6]= this.iconImages[7];
                    }                    
                    else
                    if(!DeviceInfo.hasBuyOption()) 
                    {
                        // Neither optional entry gives six entries, and all three bottom-row
                        // highlights come from the last three banners.
                        hasFreeAppItem=false;
                        hasBuyAppItem=false;
                        String[] options={"Previous Image","Slide Show","Next Image","About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons=new Image[3];
                        this.bottomHighlightIcons[0]=this.menuBanners[2];
                        this.bottomHighlightIcons[1]=this.menuBanners[3];
                        this.bottomHighlightIcons[2]=this.menuBanners[4];
                        this.menuIcons= new Image[menuItems.length];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        // Icons 3 and 4 are both skipped, so About at position 3 uses
                        // iconImages[5].
                        this.menuIcons[3]=this.iconImages[5];
                        this.menuIcons[4]=this.iconImages[6];
                        this.menuIcons[5]=this.iconImages[7];
                    }
                }
                else
                if(DeviceInfo.hasFreeAppOption()) 
                {   
                    if(DeviceInfo.hasBuyOption()) 
                    {
                        // Both optional entries give eight entries that map one-to-one onto
                        // iconImages 0 to 7 and banners 0 to 4.
                        hasFreeAppItem=true;
                        hasBuyAppItem=true;
                        String[] options={"Previous Image","Slide Show","Next Image",DeviceInfo.getFreeAppLabel(),"Buy App","About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons=new Image[5];
                        this.bottomHighlightIcons[0]=this.menuBanners[0];
                        this.bottomHighlightIcons[1]=this.menuBanners[1];
                        this.bottomHighlightIcons[2]=this.menuBanners[2];
                        this.bottomHighlightIcons[3]=this.menuBanners[3];
                        this.bottomHighlightIcons[4]=this.menuBanners[4];
                        this.menuIcons= new Image[menuItems.length];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        this.menuIcons[3]=this.iconImages[3];
                        this.menuIcons[4]=this.iconImages[4];
                        this.menuIcons[5]=this.iconImages[5];
                        this.menuIcons[6]=this.iconImages[6];
                        this.menuIcons[7]=this.iconImages[7];                        
                    }
                    else 
                    if(!DeviceInfo.hasBuyOption()) 
                    {
                        // Free app without buy leaves out icon 4 and banner 1, keeping the banner
                        // order aligned with the bottom-row entries.
                        hasFreeAppItem=true;
                        hasBuyAppItem=false;
                        String[] options={"Previous Image","Slide Show","Next Image",DeviceInfo.getFreeAppLabel(),"About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons=new Image[4];
                        this.bottomHighlightIcons[0]=this.menuBanners[0];
                        this.bottomHighlightIcons[1]=this.menuBanners[2];
                        this.bottomHighlightIcons[2]=this.menuBanners[3];
                        this.bottomHighlightIcons[3]=this.menuBanners[4];
                        this.menuIcons=new Image[menuItems.length];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        this.menuIcons[3]=this.iconImages[3];
                        this.menuIcons[4]=this.iconImages[5];
                        this.menuIcons[5]=this.iconImages[6];
                        this.menuIcons[6]=this.iconImages[7];
                    }
                }
            }
            else
            if(!DeviceInfo.isAdsEnabled()) 
            {    
                // Mirrors the ads branch above case for case. The two must stay in step, because
                // handleMenuAction decodes indexes from hasFreeAppItem and hasBuyAppItem whichever
                // branch set them.
                if(!DeviceInfo.hasFreeAppOption()) 
                {    
                    if(DeviceInfo.hasBuyOption()) 
                    {
                        hasFreeAppItem=false;
                        hasBuyAppItem=true;
                        String[] options={"Previous Image","Slide Show","Next Image","Buy App","About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons= new Image[4];
                        this.bottomHighlightIcons[0]=this.menuBanners[1];
                        this.bottomHighlightIcons[1]=this.menuBanners[2];
                        this.bottomHighlightIcons[2]=this.menuBanners[3];
                        this.bottomHighlightIcons[3]=this.menuBanners[4];
                        menuIcons=new Image[menuItems.length];
                        menuIcons[0]=this.iconImages[0];
                        menuIcons[1]=this.iconImages[1];
                        menuIcons[2]=this.iconImages[2];
                        menuIcons[3]=this.iconImages[4];
                        menuIcons[4]=this.iconImages[5];
                        menuIcons[5]=this.iconImages[6];
                        menuIcons[6]=this.iconImages[7];
                    }
                    else 
                    if(!DeviceInfo.hasBuyOption()) 
                    {
                        hasFreeAppItem=false;
                        hasBuyAppItem=false;
                        String[] options={"Previous Image","Slide Show","Next Image","About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons= new Image[3];
                        this.bottomHighlightIcons[0]=this.menuBanners[2];
                        this.bottomHighlightIcons[1]=this.menuBanners[3];
                        this.bottomHighlightIcons[2]=this.menuBanners[4];
                        menuIcons= new Image[menuItems.length];
                        menuIcons[0]=this.iconImages[0];
                        menuIcons[1]=this.iconImages[1];
                        menuIcons[2]=this.iconImages[2];
                        menuIcons[3]=this.iconImages[5];
                        menuIcons[4]=this.iconImages[6];
                        menuIcons[5]= this.iconImages[7];
                    }
                }
                else if(DeviceInfo.hasFreeAppOption()) 
                {
                    if(DeviceInfo.hasBuyOption()) 
                    {
                        hasFreeAppItem=true;
                        hasBuyAppItem=true;
                        String[] options={"Previous Image","Slide Show","Next Image",DeviceInfo.getFreeAppLabel(),"Buy App","About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons=new Image[5];
                        this.bottomHighlightIcons[0]=this.menuBanners[0];
                        this.bottomHighlightIcons[1]=this.menuBanners[1];
                        this.bottomHighlightIcons[2]=this.menuBanners[2];
                        this.bottomHighlightIcons[3]=this.menuBanners[3];
                        this.bottomHighlightIcons[4]=this.menuBanners[4];
                        this.menuIcons= new Image[menuItems.length];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        this.menuIcons[3]=this.iconImages[3];
                        this.menuIcons[4]=this.iconImages[4];
                        this.menuIcons[5]=this.iconImages[5];
                        this.menuIcons[6]=this.iconImages[6];
                        this.menuIcons[7]=this.iconImages[7];
                    }
                    else 
                    if(!DeviceInfo.hasBuyOption()) 
                    {
                        hasFreeAppItem=true;
                        hasBuyAppItem=false;
                        String[] options={"Previous Image","Slide Show","Next Image",DeviceInfo.getFreeAppLabel(),"About","Help","Exit"};
                        menuItems=options;
                        this.optionNames=options;
                        this.bottomHighlightIcons=new Image[4];
                        this.bottomHighlightIcons[0]=this.menuBanners[0];
                        this.bottomHighlightIcons[1]=this.menuBanners[2];
                        this.bottomHighlightIcons[2]=this.menuBanners[3];
                        this.bottomHighlightIcons[3]=this.menuBanners[4];
                        this.menuIcons= new Image[menuItems.length];
                        this.menuIcons[0]=this.iconImages[0];
                        this.menuIcons[1]=this.iconImages[1];
                        this.menuIcons[2]=this.iconImages[2];
                        this.menuIcons[3]=this.iconImages[3];
                        this.menuIcons[4]=this.iconImages[5];
                        this.menuIcons[5]= this.iconImages[6];
                        this.menuIcons[6]=this.iconImages[7];
                    }
                }
            }
        }
        catch(Exception e) 
        {
            // Any exception thrown above, such as one from a DeviceInfo query, is only printed.
            // The menu fields keep whatever the branch had already set, and the starting selection
            // below is still applied.
            e.printStackTrace();
        }
        
        // With ads, the top ad starts focused and no entry is highlighted. Without ads, the first
        // entry (Previous Image) starts highlighted, so the select key acts at once.
        if(DeviceInfo.isAdsEnabled()) 
        {
            DeviceInfo.setTopAdFocus(true);
            this.selectedOption=-1;
        }
        else
            this.selectedOption=0;
    }
    /**
     * Entry labels. Its length fixes where the ad pseudo-indexes sit; for example, with seven
     * entries the bottom ad is 7 and the top ad is 8.
     */
    private String[] optionNames;
    /**
     * Ignores w and h and compares getWidth() with the width recorded at construction. Any
     * difference, wider or narrower, counts as landscape until the width returns to that value.
     */
    protected final void sizeChanged(int w,int h)
    {
        System.out.println("HI I M IN SIZE CHANGED");
         if(this.portraitWidth != this.getWidth())
            SlideShowCanvas.landscapeMode=true;
         else
            SlideShowCanvas.landscapeMode=false;
    }
    /**
     * Records portraitWidth before switching to full-screen mode, then captures screenWidth and
     * screenHeight after the switch. paint uses those two fixed values for the background and
     * image centring, but reads getWidth and getHeight live for icon positions. The first slide is
     * loaded before any timer exists, so it can be painted as soon as the canvas is shown.
     */
    public SlideShowCanvas(startMiddlet startMidlet,AppHost appHost) 
    {
        this.portraitWidth=this.getWidth();
        this.midlet = startMidlet;
        this.setFullScreenMode(true);
        this.host =appHost;
        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        loadImage(0);        
        // Small plain system font. paint sets it on the Graphics, and its height spaces the lines
        // of the orientation message.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Array sizes: eight icons for the largest menu, four slots for the three top-row
        // highlights, two speed images, two pause images and five bottom-row banners.
        this.iconImages=new Image[8];
        this.highlightIcons=new Image[4];
        this.speedIcons= new Image[2];
        this.pauseIcons= new Image[2];
        this.menuBanners=new Image[5];
        try 
        {
            //*********************same icons
            this.iconImages[0]=Image.createImage("/0.png");
            // Icons are stored in the order of the largest menu, so iconImages[k] belongs to entry
            // k of the eight-entry list. setupMenu relies on this order.
            this.iconImages[1]=Image.createImage("/s.png");
            this.iconImages[2]=Image.createImage("/1.png");
            this.iconImages[3]=Image.createImage("/3.png");
            this.iconImages[4]=Image.createImage("/4.png");
            this.iconImages[5]= Image.createImage("/5.png");
            this.iconImages[6]= Image.createImage("/6.png");
            this.iconImages[7]= Image.createImage("/7.png");
                
            //***********************Highlight Icons
            this.highlightIcons[0]=Image.createImage("/letArrow.png");
            // highlightIcons[3] is not assigned anywhere in this file and stays null; paint reads
            // only indexes 0 to 2.
            this.highlightIcons[1]=Image.createImage("/play.png");
            this.highlightIcons[2]=Image.createImage("/rightArrow.png");
            
            // Pause Slide show Icon
            this.pauseIcons[0]=Image.createImage("/speed.png");
            this.pauseIcons[1]=Image.createImage("/pause2.png");
            //**************************Speed Icons
            this.speedIcons[0]= Image.createImage("/speed2.png"); // Speed Icon
            // Shares the image object with iconImages[1] rather than loading a second copy.
            this.speedIcons[1]=this.iconImages[1];  // Slide show icon
            //****************************Link to Go Back to Menu
            this.backIcon = Image.createImage("/back.png");
            this.backIconAlt =Image.createImage("/back2.png");
                /**************Menu Banners**********/
            this.menuBanners[0]= Image.createImage("/free-app.png");
            this.menuBanners[1]= Image.createImage("/buy-app.png");
            this.menuBanners[2]= Image.createImage("/about-us.png");
            this.menuBanners[3]= Image.createImage("/help.png");
            this.menuBanners[4]= Image.createImage("/close.png");
            
        } 
        catch(Exception e) 
        {
            // Image.createImage throws on a missing or unreadable resource. Loading stops at that
            // point and every slot assigned later in the block stays null, while the slots filled
            // earlier remain usable.
            e.printStackTrace();
        } 
    }

    /**
     * Draws either the orientation message, or the current image plus the slide-show controls or
     * the menu, and then the ads when they are enabled. Highlighting has two sources:
     * selectedOption for keys, and, while pointerActive is set, hit tests on touchX and touchY.
     * Those hit tests also store the touched entry in pressedOption for pointerReleased, so input
     * handling depends on this side effect of painting. paint ends by forcing both ad heights to
     * 30 pixels.
     */
    @Override
    public final void paint(Graphics g) 
    {    
            /*** Code to handle orientation in case of Nokia 205. No orientation support in J205, so
                a message is displayed for the user asking to switch back to portrait. ***/
             
            if(SlideShowCanvas.landscapeMode && DeviceInfo.getDeviceModel().equals("J205"))
            {
                // The message starts a quarter of the way down, and each following line sits one
                // font height lower. On a 320-pixel-high screen with a 14-pixel font, the lines
                // land at y=80 and y=94.
                int lineY=this.getHeight()/4;
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, this.getWidth(),this.getHeight());
                g.setColor(255, 0, 0);
                for(int i=0;i<landscapeMessage.length;i++)
                {
                    g.drawString(landscapeMessage[i],this.getWidth()/2, lineY, Graphics.HCENTER | Graphics.TOP);
                    lineY = lineY+this.font.getHeight();
                }
                // Returning here skips the image, the controls, the ads and the ad-size adjustment
                // at the end of paint.
                return;
            }
        
        g.setFont(this.font);
        g.setColor(0x000000);
        // The background and the image centring use the width and height captured in the
        // constructor, not the live size.
        g.fillRect(0, 0, this.screenWidth, this.screenHeight);
        if (this.currentImage != null) 
        {
            // VCENTER|HCENTER anchors the image's centre at the screen centre, so an image larger
            // than the screen is clipped equally on opposite sides.
            g.drawImage(this.currentImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);    
        }
           
        if(slideShowActive) 
        {
            g.setColor(0xffffff);
            if(DeviceInfo.isAdsEnabled()) 
            {
                // Focus the top ad once after the slide show has been started
                if(DeviceInfo.isAdsEnabled() && topAdFocusPending)
                {
                    // Cleared after one use, so later repaints leave ad focus to the key and
                    // pointer handlers.
                    DeviceInfo.setTopAdFocus(true);
                    topAdFocusPending = false;
                }
                    
                // Centring at x=width/2+7 puts the speed icon's left edge 7 pixels from the screen
                // edge. Centring at y=topAdHeight+height/2 puts its top edge on the top ad's lower
                // edge. A 40x40 icon with a 30-pixel ad spans x 7..47 and y 30..70.
                g.drawImage(this.speedIcons[0], this.speedIcons[0].getWidth()/2+7,DeviceInfo.getTopAdHeight()+this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                // The x given (screen width minus icon width minus 7) is used as the centre. The
                // icon's right edge therefore lies half an icon width plus 7 pixels from the
                // screen edge; width 240 and a 40-pixel icon give x 173..213. Its bottom edge sits
                // on the bottom ad's upper edge.
                g.drawImage(this.backIconAlt, this.getWidth()-this.backIconAlt.getWidth()-7, this.getHeight()-DeviceInfo.getBottomAdHeight()-this.backIconAlt.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                   
                    // Speed-button touch box: x from 7 to 7 plus the icon width, inclusive. y lies
                    // strictly between topAdHeight minus half the pause icon height and
                    // topAdHeight plus the full pause icon height. With a 30-pixel ad and 40-pixel
                    // icons, that is x 7..47 by y 11..69. pointerReleased repeats this test, so
                    // the two must change together.
                    if(this.touchX >=(this.speedIcons[0].getWidth()/2+7-this.speedIcons[0].getWidth()/2) && this.touchX <=(this.speedIcons[0].getWidth()/2+7+this.speedIcons[0].getWidth()/2)
                        && this.touchY>(DeviceInfo.getTopAdHeight()-this.pauseIcons[0].getHeight()/2) && this.touchY < (DeviceInfo.getTopAdHeight()+this.pauseIcons[0].getHeight()))
                    {    
                        g.drawImage(this.pauseIcons[0], this.pauseIcons[0].getWidth()/2+7, DeviceInfo.getTopAdHeight()+this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                    }
                    // focusedSide 0 marks the speed button as key-focused. The up and down keys
                    // set it, and so does starting a slide show without ads. It gets the same
                    // overlay as a touch.
                    if(focusedSide ==0)
                    {    
                        g.drawImage(this.pauseIcons[0], this.pauseIcons[0].getWidth()/2+7, DeviceInfo.getTopAdHeight()+this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                    }    
                    // Back-button touch box. Horizontally it matches the drawn icon (173..213 in
                    // the example above). Vertically it reaches from one icon height above the
                    // bottom ad's edge to half an icon height below it. pointerReleased uses the
                    // same test to leave the slide show.
                    if(this.touchX>=this.getWidth()-this.backIconAlt.getWidth()-7-this.backIconAlt.getWidth()/2 && this.touchX <=this.getWidth()-7-this.backIconAlt.getWidth()+this.backIconAlt.getWidth()/2
                        &&this.touchY >= this.getHeight()-DeviceInfo.getBottomAdHeight()-this.backIconAlt.getHeight() && this.touchY<=this.getHeight()-DeviceInfo.getBottomAdHeight()+this.backIconAlt.getHeight()/2)
                    {
                        g.drawImage(this.backIcon,this.getWidth()-this.backIcon.getWidth()-7, this.getHeight()-DeviceInfo.getBottomAdHeight()-this.backIcon.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                    }
                    // focusedSide 1 selects the back button's highlighted image instead of the
                    // normal one.
                    if(focusedSide ==1)
                    {    
                        g.drawImage(this.backIcon,this.getWidth()-this.backIcon.getWidth()-7, this.getHeight()-DeviceInfo.getBottomAdHeight()-this.backIcon.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                        
                    }    

            }
            else 
            {
                // Without ads, the same controls are pinned to the top and bottom screen edges
                // instead of to the ad strips.
                g.drawImage(this.speedIcons[0], this.speedIcons[0].getWidth()/2+7, this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                g.drawImage(this.backIconAlt, this.getWidth()-this.backIconAlt.getWidth()-7, this.getHeight()-this.backIconAlt.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                
                   // Without ads, the vertical touch range lies strictly between half the pause
                   // icon height and its full height; a 40-pixel icon gives y 21..39. The x range
                   // uses the same 7-pixel offset as with ads.
                   if(this.touchX >=(this.speedIcons[0].getWidth()/2+7-this.speedIcons[0].getWidth()/2) && this.touchX <=(this.speedIcons[0].getWidth()/2+7+this.speedIcons[0].getWidth()/2)
                        && this.touchY>(this.pauseIcons[0].getHeight()/2) && this.touchY < (this.pauseIcons[0].getHeight()))
                    {    
                        g.drawImage(this.pauseIcons[0], this.pauseIcons[0].getWidth()/2+7, this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                    }
                    if(focusedSide ==0)
                    {    
                        g.drawImage(this.pauseIcons[0], this.pauseIcons[0].getWidth()/2+7, this.speedIcons[0].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                        
                    }
                    // Back-button box without ads: from one icon height above the screen bottom to
                    // half an icon height below it.
                    if(this.touchX>=this.getWidth()-this.backIconAlt.getWidth()-7-this.backIconAlt.getWidth()/2 && this.touchX <=this.getWidth()-7-this.backIconAlt.getWidth()+this.backIconAlt.getWidth()/2
                        &&this.touchY >= this.getHeight()-this.backIconAlt.getHeight() && this.touchY<=this.getHeight()+this.backIconAlt.getHeight()/2)
                    {
                        g.drawImage(this.backIcon,this.getWidth()-this.backIcon.getWidth()-7, this.getHeight()-this.backIcon.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                    }
            }

        }
        else 
        if (!slideShowActive) 
        {
                    // Menu layout: top-row centres start at half the first icon's width, and
                    // bottom-row centres start at half the width of entry 4's icon.
                    int width=this.getWidth();
                    // The bottom row holds length-3 entries, but the spacing divides by length-4.
                    // Seven entries on a 240-pixel screen give icons=3 and step=80; six entries
                    // give step=120, and eight give step=60. The menus setupMenu builds have six
                    // to eight entries, so the divisor is at least 2.
                    int icons = this.menuIcons.length-4;
                    int step = width / icons;
                    int bottomX = this.menuIcons[4].getWidth()/2;
                    int topX = this.menuIcons[0].getWidth()/2;
                    // Items 0..2 run along the top, the rest along the bottom
                    for (int i=0; i < this.menuIcons.length; i++) 
                    {
                        // Null icons, as left by a failed resource load, are skipped. The position
                        // counters below still advance, so the remaining entries keep their
                        // places.
                        if (this.menuIcons[i] != null) 
                        {
                            if(DeviceInfo.isAdsEnabled()) 
                            {
                                if(i<=2) 
                                {
                                    if(this.selectedOption==i)
                                    {    
                                        // Top-row icons sit 2 pixels below the top ad. The
                                        // highlighted image replaces the normal one rather than
                                        // being drawn over it.
                                        g.drawImage(this.highlightIcons[i],topX, DeviceInfo.getTopAdHeight()+menuIcons[i].getHeight()/2+2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                    else
                                    {    
                                        g.drawImage(this.menuIcons[i], topX, DeviceInfo.getTopAdHeight()+menuIcons[i].getHeight()/2+2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                }
                                else 
                                {
                                    if(this.selectedOption==i)
                                    {    
                                        // Bottom-row icons sit 2 pixels above the bottom ad. Entry
                                        // i takes highlight i-3 because the bottom row starts at
                                        // entry 3.
                                        g.drawImage(bottomHighlightIcons[i-3], bottomX,this.getHeight()-DeviceInfo.getBottomAdHeight()-menuIcons[i].getHeight()/2-2,Graphics.VCENTER|Graphics.HCENTER); 
                                    }
                                    else
                                    {    
                                        g.drawImage(this.menuIcons[i], bottomX,this.getHeight()-DeviceInfo.getBottomAdHeight()-menuIcons[i].getHeight()/2-2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                }    
                            }    
                            else 
                            {  
                                if(i<=2)
                                {    
                                    if(this.selectedOption==i)
                                    {    
                                        this.selectedOption=i;
                                        // Without ads, the top row touches the top screen edge.
                                        g.drawImage(this.highlightIcons[i], topX, menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                    else
                                    {    
                                        g.drawImage(this.menuIcons[i], topX, menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                    }    
                                }    
                                else
                                {    
                                    if(this.selectedOption==i)
                                    {    
                                        this.selectedOption=i;
                                        // Without ads, the bottom row touches the bottom screen
                                        // edge.
                                        g.drawImage(this.bottomHighlightIcons[i-3], bottomX, this.getHeight()-menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                    else
                                    {    
                                        g.drawImage(this.menuIcons[i], bottomX, this.getHeight()-menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                    }
                                }
                            }
                            // Touch pass, run only after a pointer press and until the next key
                            // press. Each entry is drawn again over the first pass, highlighted if
                            // the last touch point lies inside its box, and that entry is stored
                            // in pressedOption for pointerReleased.
                            if(pointerActive) 
                            {
                                    if(DeviceInfo.isAdsEnabled()) 
                                    {
                                        // Runs once for each drawn entry, keeping the top ad
                                        // focused throughout the touch pass.
                                        if(DeviceInfo.isAdsEnabled())
                                            DeviceInfo.setTopAdFocus(true);
                                        
                                        if(i<=2) 
                                        {
                                            // The top-row box lies strictly inside the icon's
                                            // width and runs from 2 pixels below the top ad down
                                            // to the icon's bottom edge inclusive, matching where
                                            // the icon was drawn.
                                            if(this.touchX>(topX-this.menuIcons[i].getWidth()/2) && this.touchX <(topX+this.menuIcons[i].getWidth()/2) && this.touchY >= DeviceInfo.getTopAdHeight()+2 && this.touchY<=DeviceInfo.getTopAdHeight()+menuIcons[i].getHeight()+2) 
                                            {
                                                this.pressedOption=i;
                                                g.drawImage(highlightIcons[i], topX, DeviceInfo.getTopAdHeight()+menuIcons[i].getHeight()/2+2,Graphics.VCENTER|Graphics.HCENTER);
                                            }
                                            else 
                                                g.drawImage(this.menuIcons[i], topX, DeviceInfo.getTopAdHeight()+menuIcons[i].getHeight()/2+2,Graphics.VCENTER|Graphics.HCENTER);
                                            
                                        }
                                        else
                                        {
                                            // Bottom-row box: left edge inclusive, right edge
                                            // exclusive, running from the icon's top edge to its
                                            // bottom edge 2 pixels above the bottom ad.
                                            if(this.touchX >= bottomX-menuIcons[i].getWidth()/2 && this.touchX < bottomX +menuIcons[i].getWidth()/2 && this.touchY>= this.getHeight()-DeviceInfo.getBottomAdHeight()-menuIcons[i].getHeight()-2 && this.touchY<=this.getHeight()-DeviceInfo.getBottomAdHeight()-2) 
                                            {
                                                this.pressedOption=i;
                                                g.drawImage(this.bottomHighlightIcons[i-3], bottomX, this.getHeight()-DeviceInfo.getBottomAdHeight()-menuIcons[i].getHeight()/2-2,Graphics.VCENTER|Graphics.HCENTER);
                                            }
                                            else 
                                                g.drawImage(this.menuIcons[i], bottomX, this.getHeight()-DeviceInfo.getBottomAdHeight()-menuIcons[i].getHeight()/2-2,Graphics.VCENTER|Graphics.HCENTER);
                                            
                                        }
                                    }
                                    else
                                    {    
                                        if(i<=2) 
                                        {
                                            // Without ads, the key selection also counts as a hit,
                                            // so the key-selected entry stays highlighted in touch
                                            // mode and is written to pressedOption as well. When
                                            // several entries match, the last one in the loop
                                            // wins.
                                            if((this.touchX>(topX-this.menuIcons[i].getWidth()/2) && this.touchX <(topX+this.menuIcons[i].getWidth()/2) && this.touchY>=0 && this.touchY<=menuIcons[i].getHeight())||selectedOption==i)
                                            {
                                                this.pressedOption=i;
                                                g.drawImage(highlightIcons[i], topX,menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                               
                                            }
                                            else
                                            {    
                                               g.drawImage(this.menuIcons[i], topX,menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                            }    
                                        }
                                        
                                        else 
                                        {
                                            if((this.touchX >= bottomX-menuIcons[i].getWidth()/2 && this.touchX < bottomX +menuIcons[i].getWidth()/2 && this.touchY>= this.getHeight()-menuIcons[i].getHeight()&& this.touchY<=this.getHeight())||selectedOption==i) {
                                                this.pressedOption=i;
                                                g.drawImage(this.bottomHighlightIcons[i-3], bottomX, this.getHeight()-menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                                
                                            }
                                            else 
                                            {
                                               g.drawImage(this.menuIcons[i], bottomX, this.getHeight()-menuIcons[i].getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
                                            }
                                            
                                        }
                                    }
                            }

                        }
                        // Bottom centres advance by step minus half the first icon's width plus 5.
                        // With step 80 and 40-pixel icons, the four bottom centres of a
                        // seven-entry menu on a 240-pixel screen fall at 20, 85, 150 and 215.
                        if (i > 2)
                            bottomX += step- this.menuIcons[0].getWidth()/2+5;
                        // Top centres advance by half the screen width minus half the current
                        // icon's width. With 40-pixel icons on a 240-pixel screen they fall at 20,
                        // 120 and 220, spreading the three entries edge to edge.
                        topX += this.getWidth() /2 - this.menuIcons[i].getWidth()/2;
                    }
        }
  
        
       // Ads are painted after the content, so they lie on top of it. The screen area is set
       // before each ad paint.
       if(DeviceInfo.isAdsEnabled())
       {    
           DeviceInfo.setScreenArea(this.getWidth(),this.getHeight(),0,this.getHeight());
           DeviceInfo.paintBottomAd(g); 
           DeviceInfo.paintTopAd(g);
       }
            // Runs on every paint whether or not ads are enabled. Any ad height other than 30 is
            // reset to 30 at the current width, and because the layout above reads the heights
            // each time, the change takes effect on the following paint.
            if(DeviceInfo.getTopAdHeight() != 30) 
                DeviceInfo.setTopAdSize(DeviceInfo.getTopAdWidth(), 30);
            
            if(DeviceInfo.getBottomAdHeight() != 30) 
                DeviceInfo.setBottomAdSize(DeviceInfo.getBottomAdWidth(), 30);
        
    }
    /**
     * True while the slide show runs at its default pace. Each tap on the speed button flips it
     * and restarts the timer.
     */
    private boolean normalSpeed=true;
    /**
     * Current timer period in milliseconds: 500, 1000 or 2000. The speed-button handler sets it
     * together with the new period, and tick uses it to scale the ad-refresh count.
     */
    private int speedMs=1000;
    /**
     * Periodic step: advances the ad-refresh counter, moves to the next image while the slide show
     * runs, reloads the current image and repaints.
     */
    public final void tick() 
    {
        frameCount++;
        
        // The increment is scaled per speedMs. At 500 ms two calls add 1, at 1000 ms one call adds
        // 1, and at 2000 ms one call adds 2, so at one call per period tickCount rises by one per
        // second. Any other speedMs leaves tickCount unchanged.
        if(this.speedMs == 500)
        {
            if(frameCount % 2 == 0)
                tickCount++;
        }
        else if(this.speedMs == 1000)
            tickCount++;
        else
        if(this.speedMs == 2000)
            tickCount+=2;
        // Only an exact match triggers the refresh and the reset to zero.
        if (tickCount == DeviceInfo.getAdRefreshTicks()) 
        {
            DeviceInfo.refreshAds();
            tickCount = 0;
        }
        if (slideShowActive) 
        {
            // Wraps from imageCount-1 back to 0, so with 10 images the sequence runs 8, 9, 0, 1.
            this.imgIndex++;
            if(this.imgIndex>(imageCount-1)) 
            {   
                imgIndex=0;
            }                
        }        
        // Reloads the image on every tick, in the slide show or not. This is how an index change
        // made by a swipe in pointerReleased becomes visible. The range check keeps loadImage
        // within 0..imageCount-1.
        if(this.imgIndex<imageCount && this.imgIndex>=0)
            loadImage(this.imgIndex);
        
        this.repaint();
    }

    /**
     * Loads /c1/<i>.jpg from the application resources, creating a new Image on each call.
     */
    private void loadImage(int i) 
    {
        // Cleared first so that a failed load leaves no earlier image on screen.
        this.currentImage = null;
        try 
        {
            this.currentImage = Image.createImage("/c1/"+i+".jpg");
        } 
        catch (Exception e) 
        {
            // The failure is only logged. currentImage stays null, and paint draws the black
            // background alone.
            System.out.println("Problem int ImageLoading");
        }
    }
    /**
     * Entry under the last touch. paint's touch pass writes it, and pointerReleased consumes it
     * and resets it to -1 in menu view.
     */
    private int pressedOption=-1;
    /**
     * Handles keys by code. KEY_NUM2 and -1, KEY_NUM8 and -2, KEY_NUM4 and -3, KEY_NUM6 and -4,
     * and KEY_NUM5 and -5 share cases, while -7 leaves the slide show. Afterwards the current
     * image is reloaded and the canvas repainted, so index changes made by menu actions show at
     * once.
     */
    public final void keyPressed(int keyCode) 
    {
                // Any key switches paint back to key-driven highlighting.
                pointerActive=false;
                // Every key except the select key drops ad focus before it is handled. The select
                // key keeps it, so the focused ad can be opened below.
                if(keyCode != Canvas.KEY_NUM5 && keyCode != -5) 
                {
                    DeviceInfo.setTopAdFocus(false);
                    DeviceInfo.setBottomAdFocus(false);
                }

                 switch (keyCode) 
                {
                        case -7:
                                
                                // keyState is reset here, then raised by one when the slide show
                                // ends.
                                this.keyState = -1;
                                // Acts only in the slide show. In the menu this key does nothing
                                // beyond the common steps before and after the switch.
                                if(slideShowActive) 
                                {
                                    if(DeviceInfo.isAdsEnabled()) 
                                    {
                                        // With ads, the menu resumes with the top ad focused and
                                        // nothing highlighted.
                                        DeviceInfo.setTopAdFocus(true);
                                        DeviceInfo.setBottomAdFocus(false);
                                        this.slideShowActive = false;
                                        this.focusedSide=-1;
                                        keyState++;
                                        selectedOption=-1;
                                    }
                                    else 
                                    {
                                        DeviceInfo.setTopAdFocus(false);
                                        DeviceInfo.setBottomAdFocus(false);
                                        this.slideShowActive=false;
                                        keyState++;
                                        this.focusedSide=-1;
                                        // Without ads, the menu resumes with the Slide Show entry
                                        // highlighted, so select starts it again.
                                        this.selectedOption=1;
                                    }
                                }
                                break;
                         case Canvas.KEY_NUM2:
                         case -1:
                                
                                if(slideShowActive)
                                {    
                                    if(DeviceInfo.isAdsEnabled()) 
                                    {
                                        // With ads, repeated presses cycle focus, starting from
                                        // canMoveDown=true and pendingDown=false. The first press
                                        // takes the third branch, focuses the bottom ad and sets
                                        // pendingDown. The second takes the middle branch, focuses
                                        // the speed button and clears canMoveDown. The third takes
                                        // this branch, focuses the top ad and restores
                                        // canMoveDown, and the cycle repeats.
                                        if(DeviceInfo.isTopAdAvailable() && !this.canMoveDown)
                                        {
                                            System.out.println("------------------111111111111111111111");
                                            DeviceInfo.setTopAdFocus(true);
                                            DeviceInfo.setBottomAdFocus(false);
                                            this.canMoveDown=true;
                                            this.focusedSide=-1;
                                            // An entry index from 0 to 5 moves to the top-ad
                                            // pseudo-index. Any other value, including 6 and 7,
                                            // becomes -1.
                                            if(selectedOption >=0  && selectedOption <=5)
                                                selectedOption = this.optionNames.length+1;
                                            else
                                                selectedOption=-1;
                                        }
                                        else
                                        if(pendingDown && this.canMoveDown && this.slideShowActive)
                                        {
                                            
                                            // focusedSide 0 makes paint overlay the speed button
                                            // as key-focused, and both ads lose focus.
                                            this.focusedSide=0;
                                            System.out.println("------11111111------------3333333333333/////////"+keyState);
                                            this.canMoveDown=false;
                                            this.pendingDown=false;
                                            DeviceInfo.setBottomAdFocus(false);
                                            DeviceInfo.setTopAdFocus(false);
                                        }
                                        else if(DeviceInfo.isBottomAdAvailable() && this.canMoveDown)
                                        {    
                                            System.out.println("------------------222222222222221");
                                                DeviceInfo.setBottomAdFocus(true);
                                                DeviceInfo.setTopAdFocus(false);
                                                this.canMoveDown=true;
                                                this.focusedSide=-1;
                                                this.pendingDown=true;
                                                // Entry indexes 0 to 5 become the bottom-ad
                                                // pseudo-index; other values become -1.
                                                if(selectedOption >=0 && selectedOption <=5)
                                                    selectedOption = this.optionNames.length;
                                                else
                                                    selectedOption=-1;
                                        }
                                    }
                                    else
                                    {
                                        // Without ads, the first press focuses the speed button
                                        // and clears canMoveDown.
                                        if(this.canMoveDown && this.slideShowActive)
                                        {    
                                            this.canMoveDown=false;
                                            this.focusedSide=0;
                                            
                                        }    
                                    }    
                                }
                                else
                                if (DeviceInfo.isTopAdAvailable() && !DeviceInfo.isTopAdFocused() && canSelectUp) 
                            {
                                // In the menu, presses alternate between the ads. This branch
                                // focuses the top ad and sets upPending; the next press takes the
                                // branch below, focuses the bottom ad and clears upPending again.
                                // canSelectUp and upPending are shared with the KEY_NUM8 case,
                                // which runs the same alternation starting from the bottom ad.
                                System.out.println("Top ads selected----------"+!DeviceInfo.isTopAdFocused());
                                
                                DeviceInfo.setTopAdFocus(true);
                                DeviceInfo.setBottomAdFocus(false);
                                if(selectedOption >=0 && selectedOption <=5)
                                    selectedOption = this.optionNames.length+1;
                                else
                                    selectedOption=-1;
                                upPending=true;
                                canSelectUp=false;
                                System.out.println("------------up key----11111");
                                
                            }
                            else 
                            if (DeviceInfo.isBottomAdAvailable() && !DeviceInfo.isBottomAdFocused() && upPending) 
                            {

                                // Second half of the alternation; it needs upPending from the
                                // previous press.
                                System.out.println("Bottom ads selected");
                               
                                DeviceInfo.setTopAdFocus(false);
                                DeviceInfo.setBottomAdFocus(true);

                                if(selectedOption >=0 && selectedOption <=5)
                                    selectedOption = this.optionNames.length;
                                else
                                    selectedOption=-1;
                                upPending=false;
                                canSelectUp=true;
                                System.out.println("------------up key----2222");
                                
                            }
                                break;
                        case Canvas.KEY_NUM4:
                        case -3: 
                                System.out.println("-------------hhhhhhhhhhhhhhhhhhhhhh");
                                // In the menu, left moves the selection backwards through the
                                // entries and ad pseudo-indexes. In the slide show it does
                                // nothing.
                                if (!slideShowActive) 
                                {
                                    // From the first entry or -1, the selection goes to the top
                                    // ad, else the bottom ad, else wraps to the last entry. From
                                    // the top ad it goes to the bottom ad or the last entry, and
                                    // from the bottom ad to the last entry. With seven entries and
                                    // both ads: 0 → 8 → 7 → 6 → 5 … → 0.
                                    if(this.selectedOption <= 0) 
                                    {
                                        if(DeviceInfo.isTopAdAvailable())
                                        {
                                            DeviceInfo.setTopAdFocus(true);
                                            this.selectedOption =this.optionNames.length+1;
                                        }
                                        else
                                        if(DeviceInfo.isBottomAdAvailable())
                                        {
                                            DeviceInfo.setBottomAdFocus(true);
                                            this.selectedOption=this.optionNames.length;
                                        }
                                        else
                                            this.selectedOption =this.optionNames.length -1;
                                    }
                                    else 
                                    if(this.selectedOption==this.optionNames.length+1)
                                    {        
                                        if(DeviceInfo.isBottomAdAvailable())
                                        {    
                                            DeviceInfo.setBottomAdFocus(true);
                                            this.selectedOption =this.optionNames.length;
                                        }    
                                        else 
                                        {
                                            this.selectedOption =this.optionNames.length-1;
                                        }
                                    }    
                                    else 
                                    if(this.selectedOption==this.optionNames.length) 
                                    {
                                        this.selectedOption =this.optionNames.length-1;
                                    }
                                    else
                                        this.selectedOption--;
                                }
                                break;
                        case Canvas.KEY_NUM6:
                        case -4:
                                    
                                    // In the menu, right runs the mirror image: last entry →
                                    // bottom ad → top ad → first entry, skipping an ad that is not
                                    // available. With seven entries and both ads: 5 → 6 → 7 → 8 →
                                    // 0. A selection of -1 simply becomes 0.
                                    if (!slideShowActive) 
                                    {
                                        if(selectedOption  == this.optionNames.length-1) 
                                        {
                                            if(DeviceInfo.isBottomAdAvailable()) 
                                            {    
                                                DeviceInfo.setBottomAdFocus(true);
                                                this.selectedOption=this.optionNames.length;
                                            }    
                                            else 
                                            if(DeviceInfo.isTopAdAvailable())
                                            {
                                                DeviceInfo.setTopAdFocus(true);
                                                this.selectedOption=this.optionNames.length+1;
                                            }
                                            else
                                                this.selectedOption=0;
                                        } 
                                        else 
                                        if(selectedOption == this.optionNames.length) 
                                        {
                                            if(DeviceInfo.isTopAdAvailable())
                                            {
                                                DeviceInfo.setTopAdFocus(true);
                                                this.selectedOption=this.optionNames.length+1;
                                            }
                                            else
                                                this.selectedOption=0;
                                        }
                                        else
                                        if(selectedOption == this.optionNames.length+1) 
                                        {
                                            this.selectedOption=0;
                                        }
                                        else
                                            
                                            selectedOption++;
                                    }
                                    System.out.println("---------back--------jjjjjjjjjjjjjjj");
                                break;
                        case Canvas.KEY_NUM8:
                        case -2:
                                                
                                    if (slideShowActive) 
                                    {
                                        // keyState is set to 0 on every down press in the slide
                                        // show.
                                        keyState = 0;
                                        // With canMoveDown set and no pending step, a down press
                                        // focuses the speed button. This branch applies with or
                                        // without ads.
                                        if(canMoveDown && this.slideShowActive && !this.pendingDown)
                                        {
                                            this.focusedSide=0;
                                            this.canMoveDown=false;
                                            DeviceInfo.setTopAdFocus(false);
                                            DeviceInfo.setBottomAdFocus(false);
                                           
                                        }
                                        else 
                                        if(DeviceInfo.isBottomAdAvailable() && !DeviceInfo.isBottomAdFocused() && !canMoveDown) 
                                        {
                                            // Once the speed button has focus, the next press
                                            // moves to the bottom ad if it is available and not
                                            // already focused, and sets pendingDown.
                                            System.out.println("------------------down22222222222");
                                            DeviceInfo.setTopAdFocus(false);
                                            DeviceInfo.setBottomAdFocus(true);
                                            this.canMoveDown=true;
                                            this.pendingDown=true;
                                            this.focusedSide=-1;
                                            if(selectedOption >=0 && selectedOption <=5)
                                                selectedOption = this.optionNames.length;
                                            else
                                                selectedOption=-1;
                                        }
                                        else
                                        if(this.pendingDown=this.canMoveDown)
                                        {
                                            System.out.println("------------------down333333333333333333");
                                            DeviceInfo.setTopAdFocus(true);
                                            DeviceInfo.setBottomAdFocus(false);
                                            this.canMoveDown=true;
                                            this.pendingDown=false;
                                            this.focusedSide=-1;
                                            if(selectedOption >=0 && selectedOption <=5)
                                                selectedOption = this.optionNames.length+1;
                                            else
                                                this.selectedOption=-1;
                                        }
                                            
                                    } 
                                    else 
                                    {
                                        
                                        // In the menu, the down key starts the ad alternation from
                                        // the bottom ad, sharing canSelectUp and upPending with
                                        // the up key. This branch sets upPending, and the next
                                        // press takes the branch below to the top ad.
                                        if(DeviceInfo.isBottomAdAvailable() && !DeviceInfo.isBottomAdFocused() && this.canSelectUp) 
                                        {
                                            
                                            DeviceInfo.setTopAdFocus(false);
                                            DeviceInfo.setBottomAdFocus(true);
                                            if(selectedOption >=0 && selectedOption <=5)
                                                this.selectedOption= this.optionNames.length;
                                            
                                            else
                                                this.selectedOption=-1;
                                            this.upPending=true;
                                            this.canSelectUp=false;
                                            System.out.println("--------eight-------11111");
                                        }
                                        else 
                                        if(DeviceInfo.isTopAdAvailable() && !DeviceInfo.isTopAdFocused()&& upPending) 
                                        {
                                            
                                            // Second half of the down-key alternation: refocus the
                                            // top ad and re-arm canSelectUp.
                                            DeviceInfo.setTopAdFocus(true);
                                            DeviceInfo.setBottomAdFocus(false);
                                            if(selectedOption >=0 && selectedOption <=5)
                                                this.selectedOption= this.optionNames.length+1;
                                            else
                                                this.selectedOption=-1;
                                            this.upPending=false;
                                            this.canSelectUp=true;
                                            System.out.println("--------eight-------222");
                                        }
                                    }

                                break;
                        case Canvas.KEY_NUM5:
                        case -5: 
                                // With ads, the select key opens whichever ad currently has focus,
                                // provided it is available. The top ad is checked first.
                                if(DeviceInfo.isAdsEnabled()) 
                                {    
                                    if(DeviceInfo.isTopAdFocused()) 
                                    {
                                        if(DeviceInfo.isTopAdAvailable())
                                        {
                                            
                                            DeviceInfo.openTopAd();
                                        }
                                    }
                                    else
                                    if(DeviceInfo.isBottomAdFocused()) 
                                    {    
                                        if(DeviceInfo.isBottomAdAvailable()) 
                                        {    
                                            DeviceInfo.openBottomAd();
                                        }    
                                    }    
                                }    
                                // In the menu, the selected index is also passed to
                                // handleMenuAction. -1 and both ad pseudo-indexes match no action
                                // there, so selecting an ad only opens it. In the slide show,
                                // select does nothing else.
                                if (!slideShowActive) 
                                {
                                            handleMenuAction(this.selectedOption);
                                } 
                                break;
                }
                // Reload after any key, since a menu action may have moved imgIndex.
                if(this.imgIndex<imageCount && this.imgIndex>=0)
                    loadImage(this.imgIndex);
                this.repaint();
    }

    /**
     * Builds an informational alert that stays up until dismissed and hands it to host.navigator.
     * With ads, the menu selection is reset to the focused top ad at the same time.
     */
    private void showAlert(String title, String msg) 
    {
        this.alert = new Alert(title,msg, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        if(DeviceInfo.isAdsEnabled()) 
        {
            DeviceInfo.setTopAdFocus(true);        
            selectedOption =-1;
        }
        
        this.host.navigator.showAlert(alert);
    }

    /**
     * Steps forward one image with wrap-around, for example 9 → 0 with ten images. The image
     * itself is loaded later by keyPressed or tick, not here.
     */
    private void nextImage() 
    {    
        this.imgIndex++;
        if (this.imgIndex > imageCount-1) 
        {    
            this.imgIndex=0;
            System.out.println("---next image----"+imgIndex);
        }    
    }

    /**
     * Steps back one image with wrap-around, for example 0 → 9 with ten images. Loading is left to
     * keyPressed or tick.
     */
    private void previousImage() 
    {    
        this.imgIndex--;
        if (this.imgIndex < 0) 
        {    
            this.imgIndex=imageCount-1;
            System.out.println("---previous---"+imgIndex);
        }    
    }

    /**
     * Switches to slide-show view. With ads, it focuses the top ad now and flags paint to focus it
     * once more on the next frame. The timer is not touched, so the slide interval stays whatever
     * it was.
     */
    private void startSlideShow() 
    {
        if (!slideShowActive) 
        {
            this.slideShowActive = true;
        } 
        if(DeviceInfo.isAdsEnabled()) 
        {    
            DeviceInfo.setTopAdFocus(true);
            this.topAdFocusPending=true;
        }
    }
    /**
     * focusedSide is -1 for no control, 0 for the speed button and 1 for the back button. pressX
     * and releaseX hold the x of the last press and release for swipe detection.
     */
    private int focusedSide=-1, pressX,releaseX;
    /**
     * Runs the action for a menu index, decoded with hasFreeAppItem and hasBuyAppItem so it
     * matches the array setupMenu built. Index 0 is previous, 1 is slide show and 2 is next,
     * followed by free app, buy app, about, help and exit in the positions of that layout. With
     * ads, starting the slide show first passes this canvas to DeviceInfo.showScreen, and exit
     * also goes through DeviceInfo.showScreen. Without ads, exit sets the exit screen directly on
     * midlet.display. Indexes outside the layout do nothing.
     */
    private void handleMenuAction(int selected) 
    {
        if(DeviceInfo.isAdsEnabled()) 
        {
            if(!hasFreeAppItem) 
            {
                if(hasBuyAppItem) 
                {
                    if(selected==0) 
                    {
                        previousImage();
                    }
                    else
                    if(selected==2)
                        nextImage();
                    else
                    if(selected == 1) 
                    {  
                        // The canvas is handed to DeviceInfo.showScreen before the slide show
                        // starts; then the top ad is focused and the selection cleared.
                        DeviceInfo.showScreen(this);
                        if(DeviceInfo.isAdsEnabled()) 
                        {    
                            DeviceInfo.setTopAdFocus(true);
                            selectedOption = -1;
                        }
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                    }
                    else
                    if(selected==3)
                    {    
                        // After the buy action, the selection returns to the focused top ad with
                        // ads, or to the first entry without.
                        DeviceInfo.buyApp();
                        if(DeviceInfo.isAdsEnabled())
                            selectedOption=-1;
                        else
                            selectedOption =0;
                    }    
                    else
                    if(selected == 4)
                        this.host.navigator.showAbout();
                        
                    else
                    if(selected== 5)
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected==6) 
                    {
                        // Exit replaces this screen with the screen returned by
                        // DeviceInfo.getExitScreen().
                        DeviceInfo.showScreen(DeviceInfo.getExitScreen());
                    }
                }
                else 
                if(!hasBuyAppItem) 
                {
                    if(selected == 0)
                        previousImage();
                    else 
                    if(selected == 2)
                        nextImage();
                    else
                    if(selected == 1) 
                    {   
                        DeviceInfo.showScreen(this);
                        if(DeviceInfo.isAdsEnabled()) 
                        {    
                            DeviceInfo.setTopAdFocus(true);
                            selectedOption = -1;
                        }
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                    }
                    else
                    if(selected ==3)
                        host.navigator.showAbout();
                    else
                    if(selected == 4)    
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected ==5) 
                    {
                        DeviceInfo.showScreen(DeviceInfo.getExitScreen());
                    }
                }    
            }
            else 
            if(hasFreeAppItem) 
            {
                if(hasBuyAppItem) 
                {
                    if(selected==0) 
                    {
                        previousImage();
                    }
                    else
                    if(selected==2)
                        nextImage();
                    else
                    if(selected==1) 
                    {
                        DeviceInfo.showScreen(this);
                        if(DeviceInfo.isAdsEnabled()) 
                        {    
                            DeviceInfo.setTopAdFocus(true);
                            selectedOption =-1;
                        }    
                        this.startSlideShow();
                        
                    }
                    else
                    if(selected==3) 
                    {
                        // The free-app entry only calls DeviceInfo.openFreeApp(); the selection is
                        // left unchanged in this layout.
                        DeviceInfo.openFreeApp();
                    }
                    else
                    if(selected==4) 
                    {
                        DeviceInfo.buyApp();
                        if(DeviceInfo.isAdsEnabled())
                            selectedOption=-1;
                        else
                            selectedOption =0;
                    }
                    else
                    if(selected==5)
                        this.host.navigator.showAbout();

                    else
                    if(selected == 6)
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected == 7) 
                    {
                        DeviceInfo.showScreen(DeviceInfo.getExitScreen());
                    }      
                }
                else if(!hasBuyAppItem) 
                {
                    if(selected == 0)
                    {
                        previousImage();
                       
                    }
                    else
                    if(selected == 2)
                    {
                        nextImage();
                    }    
                    else
                    if(selected == 1) 
                    {    
                        DeviceInfo.showScreen(this);
                        if(DeviceInfo.isAdsEnabled()) 
                            DeviceInfo.setTopAdFocus(true);
                        // This layout clears the selection whether or not ads are enabled.
                        this.selectedOption=-1;
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                    }    
                    else if(selected == 3) 
                    {
                        DeviceInfo.openFreeApp();
                    }
                    else
                    if(selected ==4)
                        host.navigator.showAbout();
                    else
                    if(selected == 5)    
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected ==6) 
                    {
                        DeviceInfo.showScreen(DeviceInfo.getExitScreen());
                    }        
                }    
            }
        }
        else
        if(!DeviceInfo.isAdsEnabled()) 
        {
            if(!hasFreeAppItem) 
            {
                if(hasBuyAppItem) 
                {
                    if(selected==0) 
                    {
                        previousImage();
                    }
                    else
                    if(selected==2)
                        nextImage();
                    else
                    if(selected == 1) 
                    {
                        
                        // Without ads, the slide show starts at once, the speed button takes key
                        // focus and selectedOption is set to the Slide Show entry.
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                        this.focusedSide=0;
                        this.selectedOption=1;
                    }
                    else
                    if(selected==3) 
                    {
                        // The selection returns to the first entry after buying.
                        DeviceInfo.buyApp();
                        this.selectedOption=0;
                    }
                    else
                    if(selected==4) 
                    {
                        this.host.navigator.showAbout();
                        this.selectedOption=0;
                    }
                    else
                    if(selected== 5)
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected==6) 
                    {
                        // Without ads, the exit screen is set directly on the MIDlet's display.
                        midlet.display.setCurrent(DeviceInfo.getExitScreen());
                    }
                }
                else 
                if(!hasBuyAppItem) 
                {
                    if(selected == 0)
                        previousImage();
                    else
                    if(selected == 2)
                        nextImage();
                    else
                    if(selected == 1) 
                    {
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                        this.selectedOption=1;
                    }
                    else
                    if(selected ==3) 
                    {
                        host.navigator.showAbout();
                        this.selectedOption=0;
                    }
                    
                    else
                    if(selected == 4)    
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected ==5) 
                    {
                        midlet.display.setCurrent(DeviceInfo.getExitScreen());
                    }
                }    
            }
            else 
            if(hasFreeAppItem) 
            {
                if(hasBuyAppItem) 
                {
                    if(selected==0) 
                    {
                        previousImage();
                    }
                    else
                    if(selected==2)
                        nextImage();
                    else
                    if(selected==1) 
                    {
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                        this.selectedOption=1;
                    }
                    else
                    if(selected==3) 
                    {
                        DeviceInfo.openFreeApp();
                        this.selectedOption=0;
                    }
                    else
                    if(selected==4) 
                    {
                        DeviceInfo.buyApp();
                        this.selectedOption=0;
                    }
                    else
                    if(selected==5)
                    {
                        host.navigator.showAbout();
                        if(DeviceInfo.isAdsEnabled())
                            selectedOption=-1;
                        else
                            selectedOption =0;
                    }    
                    else
                    if(selected == 6)
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else
                    if(selected == 7) 
                    {
                        midlet.display.setCurrent(DeviceInfo.getExitScreen());
                    }      
                }
                else if(!hasBuyAppItem) 
                {
                    if(selected == 0) 
                    {
                        previousImage();
                    } 
                    else 
                    if(selected == 2) 
                    {
                        nextImage();
                    }    
                    else 
                    if(selected ==1) 
                    {
                        this.startSlideShow();
                        if(!DeviceInfo.isAdsEnabled())
                            this.focusedSide=0;
                        this.selectedOption=1;
                    }
                    else 
                    if(selected ==3) 
                    {
                        DeviceInfo.openFreeApp();
                        this.selectedOption=0;
                    } 
                    else 
                    if(selected ==4) 
                    {
                        host.navigator.showAbout();
                        this.selectedOption=0;
                    } 
                    else 
                    if(selected == 5)    
                        showAlert("Help","Keys used- 2 >Down  , 8 >Up, 4>Left, 6>Right, 5> OK");
                    else 
                    if(selected ==6) 
                    {
                        midlet.display.setCurrent(DeviceInfo.getExitScreen());
                    }        
                }    
            }

        }
    }
    
    /**
     * Records where a touch started and switches paint to touch highlighting. With ads, a touch
     * strictly inside the top strip (0 < y < top ad height) focuses the top ad if one is
     * available. A touch strictly inside the bottom strip focuses the bottom ad, and any other
     * touch clears both. The repaint lets paint's touch pass set pressedOption, which the release
     * handler needs.
     */
    public final void pointerPressed(int x, int y) 
    {
        this.touchX =x;
        this.touchY = y;
        pointerActive=true;
        // Dragging does not change pressX, so the swipe test in pointerReleased compares the start
        // and end of the gesture.
        this.pressX=x;
        
        if(DeviceInfo.isAdsEnabled()) 
        {
            if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>0 &&this.touchY <DeviceInfo.getTopAdHeight())         
            {
                if(DeviceInfo.isTopAdAvailable()) 
                {
                   DeviceInfo.setTopAdFocus(true);
                   DeviceInfo.setBottomAdFocus(false);
                }
            } 
            else
            if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>(this.getHeight()-DeviceInfo.getBottomAdHeight()) &&this.touchY <this.getHeight())         
            {
               DeviceInfo.setTopAdFocus(false);
               DeviceInfo.setBottomAdFocus(true);
            }
            else 
            {
               DeviceInfo.setTopAdFocus(false);
               DeviceInfo.setBottomAdFocus(false);
            }
        }
        this.repaint();
    }

/**
 * Finishes a touch. It toggles the slide speed, runs the pressed menu entry, leaves the slide show
 * through the back button, opens a tapped ad that already has focus, and treats a horizontal move
 * of more than 50 pixels as a swipe. Finally it parks the touch point off-screen and repaints.
 */
public final void pointerReleased(int x, int y) 
    {
        this.touchX = x;
        this.touchY = y;
        this.releaseX =x;
        // Captured before the back-button test below can end the slide show. The menu-view ad
        // handling near the end checks it, so a tap that ends the slide show is not handled as an
        // ad tap a second time.
        boolean slideShowWasActive = this.slideShowActive;
      
        if(slideShowActive) 
        {
            if(DeviceInfo.isAdsEnabled()) 
            {
                // Tapping the speed icon toggles the slide speed
                if(this.touchX >=(this.speedIcons[0].getWidth()/2+7-this.speedIcons[0].getWidth()/2) && this.touchX <=(this.speedIcons[0].getWidth()/2+7+this.speedIcons[0].getWidth()/2)
                   && this.touchY>(DeviceInfo.getTopAdHeight()-this.pauseIcons[0].getHeight()/2) && this.touchY < (DeviceInfo.getTopAdHeight()+this.pauseIcons[0].getHeight()))
                {
                    System.out.println("Inside pointer pressed of speed");
                    // With ads, the speed button alternates between 1000 ms and 2000 ms. The first
                    // tap restarts the timer at 1000 ms and clears normalSpeed; the next schedules
                    // a fresh Timer at 2000 ms and sets it again. stopTimer runs before each new
                    // schedule, so the old Timer is cancelled first.
                    if(this.normalSpeed) 
                    {    
                        this.normalSpeed=false;
                        // stopTimer sets the field to null, which is what lets startTimer create a
                        // new timer here.
                        stopTimer();
                        startTimer();
                        this.speedMs=1000;
                        System.out.println("Inside 500,500");
                    }
                    else if (!this.normalSpeed) 
                    {
                        this.normalSpeed=true;
                        stopTimer();
                        timer = new Timer();
                        timer.schedule(new SlideTask(this), 2000, 2000);
                        
                        this.speedMs=2000;
                    }
                         
                }
            }
            else
            {    
                if(this.touchX >=(this.speedIcons[0].getWidth()/2+7-this.speedIcons[0].getWidth()/2) && this.touchX <=(this.speedIcons[0].getWidth()/2+7+this.speedIcons[0].getWidth()/2)
                   && this.touchY>(this.pauseIcons[0].getHeight()/2) && this.touchY < (this.pauseIcons[0].getHeight()))
                {
                    System.out.println("Inside pointer pressed of speed");
                    // Without ads, the pair is 500 ms and 1000 ms. The first tap schedules a 500
                    // ms Timer, and the next goes back to startTimer's 1000 ms.
                    if(this.normalSpeed) 
                    {    
                        this.normalSpeed=false;
                        
                        stopTimer();
                        timer = new Timer();
                        timer.schedule(new SlideTask(this),500, 500);
                        this.speedMs=500;
                        System.out.println("Inside 500,500");
                    }
                    else if (!this.normalSpeed) 
                    {
                         
                        this.normalSpeed=true;
                        stopTimer();
                        startTimer();
                        this.speedMs=1000;
                    }
                         
                }
            }
        }
        
        if(!slideShowActive) 
        {
            // In menu view, the entry that paint recorded under the finger is run. A value of -1
            // means no paint found a hit since the last reset, and nothing runs.
            if(this.pressedOption>=0)
                handleMenuAction(this.pressedOption);
            
            // Both selections are cleared after a tap, overriding any selection the action set, so
            // no entry stays key-highlighted once touch has been used.
            this.pressedOption =-1; 
            this.selectedOption=-1;
        }
        else 
        if(slideShowActive) 
        {
            
            if(DeviceInfo.isAdsEnabled()) 
            {
               // Same back-button box as paint uses; a release inside it returns to the menu.
               if(this.touchX>=this.getWidth()-this.backIconAlt.getWidth()-7-this.backIconAlt.getWidth()/2 && this.touchX <=this.getWidth()-7-this.backIconAlt.getWidth()+this.backIconAlt.getWidth()/2
                    && this.touchY >= this.getHeight()-DeviceInfo.getBottomAdHeight()-this.backIconAlt.getHeight() 
                    && this.touchY<=this.getHeight()-DeviceInfo.getBottomAdHeight()+this.backIconAlt.getHeight()/2)
                {
                    this.slideShowActive=false;
                    if(DeviceInfo.isAdsEnabled()) 
                    {    
                        DeviceInfo.setTopAdFocus(true);
                         selectedOption = -1;
                        this.focusedSide=-1;
                    }    
                    else 
                    {
                            selectedOption =0;
                            this.focusedSide=-1;
                        
                    }
                }
            }
            else 
            {
              
                if(this.touchX >=this.getWidth()-this.backIconAlt.getWidth()-7-this.backIconAlt.getWidth()/2 && this.touchX <=this.getWidth()-7-this.backIconAlt.getWidth()+this.backIconAlt.getWidth()/2
                    && this.touchY >= this.getHeight()-this.backIconAlt.getHeight() && this.touchY<=this.getHeight()+this.backIconAlt.getHeight()/2)
                {
                    System.out.println("-----------------back--------------lllllllllllllllllll");
                    // Without ads, the menu resumes with the first entry highlighted.
                    this.slideShowActive=false;
                    
                        this.focusedSide=-1;
                        selectedOption =0;
                        System.out.println("-----------------back-----selectedOption---------lllllllllllllllllll///"+selectedOption);
                }}
           
            if(DeviceInfo.isAdsEnabled()) 
            {
                // A release in an ad strip opens that ad only if it already has focus;
                // pointerPressed gives it focus for the same touch when the ad is available. A
                // release anywhere else clears ad focus.
                if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>0 &&this.touchY <DeviceInfo.getTopAdHeight())         
                {
                    if(DeviceInfo.isTopAdAvailable()) 
                    {
                        System.out.println("------------add enable------------------------");
                        if(DeviceInfo.isTopAdFocused()) 
                            DeviceInfo.openTopAd();
                    }
                }
                else
                if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>(this.getHeight()-DeviceInfo.getBottomAdHeight()) &&this.touchY <this.getHeight())
                {
                    if(DeviceInfo.isBottomAdAvailable()) 
                    {
                        if(DeviceInfo.isBottomAdFocused())
                            DeviceInfo.openBottomAd();
                    }
                }
                else 
                {
                   DeviceInfo.setTopAdFocus(false);
                   DeviceInfo.setBottomAdFocus(false);
                }
            }
           
        }
        
        // Horizontal swipe of more than 50 pixels changes the image
        if(pressX+50 <releaseX) 
        {
            // Moving right by more than 50 pixels goes back one image, and moving left goes
            // forward. A press at x=100 released at x=160 calls previousImage, while a release at
            // 150 does nothing. Only imgIndex changes here; the new image appears once the next
            // tick reloads it.
            previousImage();
        }
        else
        if(pressX >releaseX+50)
            nextImage();
        
              // In the slide show the ad tap was handled above
              if(DeviceInfo.isAdsEnabled() && !slideShowWasActive) 
              {
                // Menu-view ad taps, using the same strip tests as pointerPressed.
                if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>0 &&this.touchY <DeviceInfo.getTopAdHeight())         
                {
                    if(DeviceInfo.isTopAdAvailable()) 
                    {
                        System.out.println("------------add enable------------------------");
                        if(DeviceInfo.isTopAdFocused()) 
                            DeviceInfo.openTopAd();
                    }
                }
                else
                if(this.touchX >0 && this.touchX <(this.getWidth()) && this.touchY>(this.getHeight()-DeviceInfo.getBottomAdHeight()) &&this.touchY <this.getHeight())
                {
                    if(DeviceInfo.isBottomAdAvailable()) 
                    {
                        if(DeviceInfo.isBottomAdFocused())
                            DeviceInfo.openBottomAd();
                    }
                }
                else 
                {
                   DeviceInfo.setTopAdFocus(false);
                   DeviceInfo.setBottomAdFocus(false);
                }
              }
        // -100 lies left of every hit box paint tests, so nothing stays highlighted after the
        // finger lifts.
        this.touchX = -100;
        this.touchY =-100;
        this.repaint();
    }
        /**
         * Tracks the finger without repainting; the next paint highlights whatever lies under it.
         * releaseX comes from pointerReleased's own argument, not from here.
         */
        public final void pointerDragged(int x, int y) 
        {
            this.touchX = x;
            this.touchY = y;
        }

    protected final void showNotify()
    {
            // Starts the 1000 ms timer when the canvas becomes visible. startTimer does nothing if
            // a timer already exists.
            startTimer();
    }
    
    protected final void hideNotify()
    {
       // While DeviceInfo.isAdScreenShown() is true, the timer is left running when the canvas is
       // hidden; otherwise it is stopped.
       if(!DeviceInfo.isAdScreenShown())
       {
        stopTimer();
       }
    }

/**
 * Creates and schedules a Timer only when none exists, so repeated calls do not add a second one.
 * The first run comes after 1000 ms, then every 1000 ms.
 */
private void startTimer() 
{    
    if(timer==null) 
    {
            timer = new Timer();
            timer.schedule(new SlideTask(this), 1000, 1000);
    }
    
}
private void stopTimer() 
{
    if(timer != null) 
    {    
        // cancel stops future runs, and setting the field to null lets startTimer create a new
        // timer.
        timer.cancel();
        timer = null;
    }    
    
}

}
