/*
 * Builds and runs the app's start screen on the B4A runtime: Android lifecycle callbacks forward
 * to a process-wide BA, which calls the underscore-prefixed subs below by their lowercase names.
 * onCreate sets a BALayout as content and polls until it has a size. afterFirstLayout then creates
 * the per-instance BA, runs the process and instance globals, and raises activity_create and
 * activity_resume. The static fields are shared by every instance of the activity, while
 * mostCurrent points at the instance in front and is null while paused. The subs draw a title bar,
 * an icon and two buttons, open other screens or the store, and turn the back key into a rate
 * prompt or an exit confirmation.
 */
package com.dk.indainmovie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.mobilecore.plugin.b4a.MobilecoreHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implementing B4AActivity lets the runtime hand menu items to addMenuItem before the options menu
 * is built.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every sub below reaches its views
	 * through it, so a sub running while paused would find null here.
	 */
	public static main mostCurrent;
	/**
	 * False until WaitForLayout sees a measured layout, so afterFirstLayout runs once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process is raised; it decides whether
	 * onCreate builds processBA.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run each module's _process_globals once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and reused by later instances; activityBA is
	 * rebuilt for each instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null when nothing was added, and onCreateOptionsMenu then shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * When false, onCreate requests FEATURE_NO_TITLE, which has to happen before setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    
	public Common __c = null;
	public ButtonWrapper _btnmoreapps = null;
public ButtonWrapper _btnstart = null;
public ImageViewWrapper _imggradient = null;
public ImageViewWrapper _imgicon = null;
public LabelWrapper _lbltitle = null;
public PanelWrapper _pnltitlebar = null;
public PanelWrapper _pnltitlebar_shadow = null;
/**
 * The colours, texts and sizes below are filled in by _process_globals and read by
 * _activity_create.
 */
public static int _titlebar_color = 0;
public static int _titlebar_shadow_color = 0;
public static int _titlebar_text_color = 0;
public static int _bg_color = 0;
public static String _button1_text = "";
public static String _button2_text = "";
public static int _button1_text_size = 0;
public static int _button2_text_size = 0;
public static int _btn_color = 0;
public static int _btn_pressed_color = 0;
public static int _btn_shadow_color = 0;
public static int _btn_text_color = 0;
public CanvasWrapper.BitmapWrapper gradientBitmap = null;
public CanvasWrapper.BitmapWrapper iconBitmap = null;
public static String reserveTextA = "";
public static String reserveTextB = "";
public static String _mc_pubid = "";
public static String _appnext_appid = "";
public static String developerId = "";
/**
 * Built in code rather than loaded from the layout; their event prefixes "foodbutton" and "reader"
 * route clicks to _foodbutton_click and _reader_click.
 */
public ButtonWrapper foodButton = null;
public ButtonWrapper readerButton = null;
public static String _ratemessage_title_text = "";
public static String _ratemessage_body_text = "";
public static String _ratemessage_confirm_yes = "";
public static String _ratemessage_confirm_no = "";
public static String _exitmessage_title_text = "";
public static String _exitmessage_body_text = "";
public static String _exitmessage_confirm_yes = "";
public static String _exitmessage_confirm_no = "";
public MobilecoreHelper mobilecoreHelper = null;
public static int reserveCounter = 0;
/**
 * Converted to pixels in _process_globals: _btn_spacing is the gap between the two buttons and
 * below the lower one, and _btn_spacing_verticle is the left inset on each side.
 */
public static float _btn_spacing = 0f;
public static float _btn_spacing_verticle = 0f;
public static float buttonWidth = 0f;
public static float buttonHeight = 0f;
public PanelWrapper mobilecoreView = null;
public httputils2service httpService = null;
/**
 * Together these form the marker file path rootDir/appDataDir/folderName/fileName checked on the
 * back key; appDataDir is set in _activity_create and the others in _process_globals.
 */
public static String rootDir = "";
public static String appDataDir = "";
public static String folderName = "";
public static String reserveTextC = "";
public static String reserveTextD = "";
public static String fileName = "";
public tverka packageHelper = null;
public kuler uiHelper = null;
public bonghanh startScreen = null;
public food foodScreen = null;
public bookreader readerScreen = null;
/**
 * Gates the full-screen ad panel in _activity_create and the ad refresh in _activity_resume.
 */
public static boolean _show_mobilecore = false;
public static boolean _show_appnext = false;
/**
 * Each is looked up once, on the first key event, and cached; null means not yet checked.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // loadHtSubs registers this class's subs so raiseEvent can find them by name, and the
        // device scale set here is what DipToCurrent uses.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dk.indainmovie", "com.dk.indainmovie.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // The weak reference to the old activity BA is cleared until afterFirstLayout builds a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
		// Starts polling every 5 ms, because view sizes are zero until the first layout pass.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops polling once layout finished or once the activity was paused, which nulls
			// mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the activity's views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during polling; only that one initialises.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dk.indainmovie", "com.dk.indainmovie.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the ids that the runtime gives to new views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode are SHELL (first time only) and CREATE raised and the
        // activity wrapper rebuilt.
        if (BA.isShellModeRuntimeCheck(processBA)) {

			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dk.indainmovie.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: _process_globals reads mostCurrent.activityBA for buttonWidth, and
        // _globals creates the wrappers that _activity_create initialises.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create; isFirst turns false after it so later instances skip the process
        // setup in onCreate.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler left another instance current or this one paused, the first resume
		// is skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised here because onResume posts nothing while activityBA is still
        // null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and up so that items added during create show up in the
        // options menu.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Returning false when no items were added keeps the menu from showing.
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				            // setShowAsAction is also reached by reflection because it exists only
				            // from API 11.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul to match sub names; a click raises
			// eventName_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Always consumes the click, whether or not a matching sub exists.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this class to StartActivity to open the screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and up the back key is handled later from the message queue, so
        	// _activity_keypress, which can block in Msgbox2, does not run inside onKeyDown; the
        	// key is consumed whatever the sub returns.
        	if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				// Other keys run the sub at once; a false result lets the default key handling
				// run.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
        	}
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the sub consumes the key; false on the back key finishes the
		 * activity, e.g. the user confirms the exit dialog, the sub returns false, and finish()
		 * runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same contract as keypress: a null or true result consumes the key.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent returning the latest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null when afterFirstLayout never ran, so there is no sub to notify.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is closing, false when it is only
        // going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Nulling it makes isAnyActivityVisible and pending ResumeMessage posts treat this
        // instance as gone.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}

    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // Resume is posted rather than raised directly, so it runs after the current lifecycle
            // call returns.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// Drops the message when the activity was paused again or replaced before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Hands results to processBA, which dispatches them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raising "globals" by name calls _globals, giving this instance fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
    /**
     * True when any of the four activity classes has an instance in front.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (bonghanh.mostCurrent != null);
vis = vis | (food.mostCurrent != null);
vis = vis | (bookreader.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so if one throws it is wrapped in a RuntimeException and no
 * later call retries them.
 */
public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
main._process_globals();
tverka._process_globals();
kuler._process_globals();
bonghanh._process_globals();
food._process_globals();
bookreader._process_globals();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
            }

/**
 * Called once per new instance after the layout has a size; LoadLayout fills the wrappers _globals
 * created.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent.foodButton.Initialize(mostCurrent.activityBA,"foodbutton");
// Both buttons sit at the top left, 50 dip wide and only 5 and 10 dip tall.
mostCurrent._activity.AddView(mostCurrent.foodButton.getObject(),0,0,Common.DipToCurrent(50),Common.DipToCurrent(5));
mostCurrent.readerButton.Initialize(mostCurrent.activityBA,"reader");
mostCurrent._activity.AddView(mostCurrent.readerButton.getObject(),0,0,Common.DipToCurrent(50),Common.DipToCurrent(10));
// Loads the "first" layout, which binds the title bar, label, images and the two main buttons used
// below.
mostCurrent._activity.LoadLayout("first",mostCurrent.activityBA);
// The marker path depends on this, so _activity_keypress needs create to have run first.
appDataDir = "."+mostCurrent.packageHelper._get_packagen(mostCurrent.activityBA)+"_app";
mostCurrent._activity.setColor(_bg_color);
// The shadow panel is 50 dip tall and the bar 45 dip, leaving a 5 dip strip of shadow colour under
// the bar.
mostCurrent._pnltitlebar_shadow.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._pnltitlebar_shadow.setColor(_titlebar_shadow_color);
mostCurrent._pnltitlebar.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(45));
mostCurrent._pnltitlebar.setColor(_titlebar_color);
mostCurrent._lbltitle.SetLayout(Common.DipToCurrent(10),0,Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(45));
mostCurrent._lbltitle.setGravity(Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbltitle.setText(mostCurrent._activity.getTitle());
// The label ends up with the application label looked up by the package name.
mostCurrent._lbltitle.setText(mostCurrent.uiHelper._packagemanager.GetApplicationLabel(mostCurrent.packageHelper._get_packagen(mostCurrent.activityBA)));
mostCurrent._lbltitle.setTextColor(_titlebar_text_color);
mostCurrent._lbltitle.setTextSize(16);
mostCurrent._lbltitle.setTypeface(Common.Typeface.LoadFromAssets(""));
mostCurrent.gradientBitmap = Common.LoadBitmap(Common.File.getDirAssets(),"gradient.png");
mostCurrent.iconBitmap = Common.LoadBitmap(Common.File.getDirAssets(),"big_icon.png");
mostCurrent._imgicon.setBitmap(mostCurrent.iconBitmap.getObject());
// The icon is a square 60% of the screen width; on a 1080 x 1920 px screen it is 648 px, so left =
// 540 - 324 = 216 and top = 960 - 648 * 0.7 = 506.
mostCurrent._imgicon.setWidth(Common.PerXToCurrent(60,mostCurrent.activityBA));
mostCurrent._imgicon.setHeight(Common.PerXToCurrent(60,mostCurrent.activityBA));
// Centre the icon horizontally, slightly above the vertical middle
mostCurrent._imgicon.SetLayout((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-mostCurrent._imgicon.getWidth()/(double)2),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)/(double)2-mostCurrent._imgicon.getHeight()*70/(double)100),mostCurrent._imgicon.getWidth(),mostCurrent._imgicon.getHeight());
mostCurrent._imggradient.setBitmap(mostCurrent.gradientBitmap.getObject());
mostCurrent._imggradient.SetLayout(0,(int) (mostCurrent._imgicon.getTop()+mostCurrent._imgicon.getHeight()-mostCurrent._imgicon.getHeight()*40/(double)100),Common.PerXToCurrent(100,mostCurrent.activityBA),(int) (mostCurrent._imggradient.getWidth()*((double)mostCurrent.gradientBitmap.getHeight()/(double)mostCurrent.gradientBitmap.getWidth())));
mostCurrent._btnmoreapps.setHeight((int) (buttonHeight));
mostCurrent._btnmoreapps.setWidth((int) (buttonWidth));
// At density 3 the spacing is 30 px and the button 150 px tall, so on a 1920 px screen its top is
// 1920 - 30 - 150 = 1740, with x = 90.
mostCurrent._btnmoreapps.SetLayout((int) (_btn_spacing_verticle),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-_btn_spacing-mostCurrent._btnmoreapps.getHeight()),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
mostCurrent._btnmoreapps.setText(_button2_text);
mostCurrent._btnmoreapps.setTextSize(_button1_text_size);
mostCurrent._btnmoreapps.setTextColor(_btn_text_color);
// Shadow panel placed 2dip below the button
PanelWrapper moreBtnShadow = new PanelWrapper();
moreBtnShadow.Initialize(mostCurrent.activityBA,"");
ColorDrawable shadowDrawable = new ColorDrawable();
// One rounded drawable, radius 10, serves as background for both button shadows.
shadowDrawable.Initialize(_btn_shadow_color,10);
moreBtnShadow.setBackground(shadowDrawable.getObject());
// The shadow is the button's size moved 2 dip down; SendToBack draws it behind, so only its bottom
// edge shows.
mostCurrent._activity.AddView(moreBtnShadow.getObject(),mostCurrent._btnmoreapps.getLeft(),Common.DipToCurrent(2)+mostCurrent._btnmoreapps.getTop(),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
moreBtnShadow.SendToBack();
mostCurrent.uiHelper._stylebutton(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._btnmoreapps.getObject()));
mostCurrent._btnstart.setHeight((int) (buttonHeight));
mostCurrent._btnstart.setWidth((int) (buttonWidth));
// Sits one button and one gap above the other: 1920 - 60 - 300 = 1560, ending 30 px above the
// lower button; it copies the lower button's size.
mostCurrent._btnstart.SetLayout((int) (_btn_spacing_verticle),(int) (Common.PerYToCurrent(100,mostCurrent.activityBA)-(_btn_spacing*2)-(mostCurrent._btnmoreapps.getHeight()*2)),mostCurrent._btnmoreapps.getWidth(),mostCurrent._btnmoreapps.getHeight());
mostCurrent._btnstart.setText(_button1_text);
mostCurrent._btnstart.setTextSize(_button2_text_size);
mostCurrent._btnstart.setTextColor(_btn_text_color);
PanelWrapper startBtnShadow = new PanelWrapper();
startBtnShadow.Initialize(mostCurrent.activityBA,"");
startBtnShadow.setBackground(shadowDrawable.getObject());
mostCurrent._activity.AddView(startBtnShadow.getObject(),mostCurrent._btnstart.getLeft(),Common.DipToCurrent(2)+mostCurrent._btnstart.getTop(),mostCurrent._btnstart.getWidth(),mostCurrent._btnstart.getHeight());
startBtnShadow.SendToBack();
mostCurrent.uiHelper._stylebutton(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._btnstart.getObject()));
// Only with the flag set is a full-screen panel added on top, loaded with the "main" layout, and
// the ad helper started with every unit, a slider and a widget receiver.
if (_show_mobilecore==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.mobilecoreView.Initialize(mostCurrent.activityBA,"activityView");
mostCurrent._activity.AddView(mostCurrent.mobilecoreView.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent.mobilecoreView.LoadLayout("main",mostCurrent.activityBA);
List mobileCoreOffers = new List();
mobileCoreOffers.Initialize();
mobileCoreOffers.AddAll(Common.ArrayToList(new String[]{MobilecoreHelper.ALL_UNITS}));
mostCurrent.mobilecoreHelper.init(mostCurrent.activityBA,_mc_pubid,MobilecoreHelper.LOG_PRODUCTION,"mchelper",mobileCoreOffers.getObject());
mostCurrent.mobilecoreHelper.provideContentViewWithSlider();
mostCurrent.mobilecoreHelper.registerWidgetReceiver();
 };
return "";
}
/**
 * The result feeds runDirectly: true keeps the activity, while false on back finishes it and false
 * on other keys lets default handling run.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// When external storage is not writable the marker moves to the internal folder, and rootDir keeps
// that value for later calls.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
rootDir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// The marker file exists once the user has accepted the rate prompt
if (anywheresoftware.b4a.keywords.Common.File.Exists(rootDir,appDataDir+"/"+folderName+"/"+fileName)==anywheresoftware.b4a.keywords.Common.True) { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Positive returns false, so the activity finishes; any other answer keeps it open.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_exitmessage_body_text,_exitmessage_title_text,_exitmessage_confirm_yes,"",_exitmessage_confirm_no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }else {
// Until the marker exists, back shows the rate prompt instead of the exit dialog.
int rateResult = anywheresoftware.b4a.keywords.Common.Msgbox2(_ratemessage_body_text,_ratemessage_title_text,_ratemessage_confirm_yes,"",_ratemessage_confirm_no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (rateResult!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Negative returns false and closes the activity; a dialog closed without a button returns true
// and keeps it open.
return rateResult!=anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE;
 }else {
// On a positive answer the folder is created if needed and the marker written, so later back
// presses go to the exit dialog.
if (anywheresoftware.b4a.keywords.Common.File.Exists(rootDir,appDataDir+"/"+folderName)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(rootDir,appDataDir+"/"+folderName);
 };
try { anywheresoftware.b4a.keywords.Common.File.WriteString(rootDir,appDataDir+"/"+folderName+"/"+fileName,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e43) {
			// A failed write is only logged; with no marker the rate prompt shows again next time.
			processBA.setLastException(e43);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// Opens the rating page for this package, then returns false so the activity finishes.
mostCurrent.uiHelper._rateapp(mostCurrent.activityBA,mostCurrent.packageHelper._get_packagen(mostCurrent.activityBA));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
// Keys other than menu and back fall through to here and are not consumed.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (_show_mobilecore==anywheresoftware.b4a.keywords.Common.True) { 
// Each resume refreshes offers and shows the interstitial and sticky ad when the flag is set.
mostCurrent.mobilecoreHelper.refreshOffers();
mostCurrent.mobilecoreHelper.showInterstitial();
mostCurrent.mobilecoreHelper.showStickee();
 };
return "";
}
public static String  _btnmoreapps_click() throws Exception{
// Opens the store app's search for the developer's apps; if starting it throws, the catch opens
// the store's web page for the same developer.
try { IntentWrapper marketIntent = new IntentWrapper();
marketIntent.Initialize("android.intent.action.VIEW","market://search?q=pub:"+developerId);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,marketIntent.getObject());
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
IntentWrapper webIntent = new IntentWrapper();
webIntent.Initialize("android.intent.action.VIEW","http://play.google.com/store/apps/developer?id="+developerId);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,webIntent.getObject());
 };
return "";
}
public static String  _btnstart_click() throws Exception{
// Opens the bonghanh screen by its class.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,bonghanh.getObject());
return "";
}
public static String  _foodbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,food.getObject());
return "";
}
/**
 * Runs for every new instance, so views from an older instance are never reused; these wrappers
 * stay uninitialised until LoadLayout or Initialize binds them.
 */
public static String  _globals() throws Exception{
mostCurrent._btnmoreapps = new ButtonWrapper();
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._imggradient = new ImageViewWrapper();
mostCurrent._imgicon = new ImageViewWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._pnltitlebar = new PanelWrapper();
mostCurrent._pnltitlebar_shadow = new PanelWrapper();
mostCurrent.gradientBitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent.iconBitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent.foodButton = new ButtonWrapper();
mostCurrent.readerButton = new ButtonWrapper();
mostCurrent.mobilecoreHelper = new MobilecoreHelper();
mostCurrent.mobilecoreView = new PanelWrapper();
return "";
}
/**
 * Each field is reset and then assigned; the strings come from BA.__b, the colours from RGB
 * values.
 */
public static String  _process_globals() throws Exception{
_titlebar_color = 0;
_titlebar_shadow_color = 0;
_titlebar_text_color = 0;
_bg_color = 0;
_button1_text = "";
_button2_text = "";
_button1_text_size = 0;
_button2_text_size = 0;
_btn_color = 0;
_btn_pressed_color = 0;
_btn_shadow_color = 0;
_btn_text_color = 0;
reserveTextA = "";
reserveTextB = "";
_mc_pubid = "";
_appnext_appid = "";
developerId = "";
_ratemessage_title_text = "";
_ratemessage_body_text = "";
_ratemessage_confirm_yes = "";
_ratemessage_confirm_no = "";
_exitmessage_title_text = "";
_exitmessage_body_text = "";
_exitmessage_confirm_yes = "";
_exitmessage_confirm_no = "";
reserveTextA = BA.__b(new byte[]{}, 235385);
reserveTextB = BA.__b(new byte[]{}, 869077);
_mc_pubid = BA.__b(new byte[]{}, 933096);
_appnext_appid = BA.__b(new byte[]{}, 539123);
developerId = BA.__b(new byte[]{}, 518243);
_titlebar_color = Colors.RGB(0, 254, 18);
_titlebar_shadow_color = Colors.RGB(255, 252, 3);
_titlebar_text_color = Colors.RGB(0, 48, 253);
_bg_color = Colors.RGB(5, 251, 254);
_button1_text = BA.__b(new byte[]{}, 111564);
_button2_text = BA.__b(new byte[]{}, 462840);
_button1_text_size = 25;
_button2_text_size = 25;
_btn_color = Colors.RGB(0, 254, 18);
_btn_pressed_color = Colors.RGB(0, 48, 253);
_btn_shadow_color = Colors.RGB(255, 252, 3);
_btn_text_color = Colors.RGB(0, 48, 253);
reserveCounter = 0;
reserveCounter = 6;
_ratemessage_title_text = BA.__b(new byte[]{}, 555776);
_ratemessage_body_text = BA.__b(new byte[]{}, 169964);
_ratemessage_confirm_yes = BA.__b(new byte[]{}, 536826);
_ratemessage_confirm_no = BA.__b(new byte[]{}, 955995);
_exitmessage_title_text = BA.__b(new byte[]{}, 159958);
_exitmessage_body_text = BA.__b(new byte[]{}, 282299);
_exitmessage_confirm_yes = BA.__b(new byte[]{}, 502032);
_exitmessage_confirm_no = BA.__b(new byte[]{}, 538954);
_btn_spacing = 0f;
// DipToCurrent gives pixels, e.g. 10 dip at density 2 is 20 px.
_btn_spacing = Common.DipToCurrent(10);
_btn_spacing_verticle = 0f;
_btn_spacing_verticle = Common.DipToCurrent(30);
buttonWidth = 0f;
// Needs mostCurrent.activityBA, which afterFirstLayout creates first; e.g. 1080 - 90 * 2 = 900 px
// at density 3. Being process-wide, the value is kept by later instances.
buttonWidth = Common.PerXToCurrent(100,mostCurrent.activityBA)-_btn_spacing_verticle*2;
buttonHeight = 0f;
buttonHeight = Common.DipToCurrent(50);
rootDir = "";
// May be swapped for the internal folder by _activity_keypress.
rootDir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
appDataDir = "";
folderName = "";
folderName = BA.__b(new byte[]{}, 185959);
reserveTextC = "";
reserveTextC = BA.__b(new byte[]{}, 974040);
reserveTextD = "";
reserveTextD = BA.__b(new byte[]{}, 386005);
fileName = "";
fileName = BA.__b(new byte[]{}, 109945);
// Both flags are turned on here; only _show_mobilecore is read in this file.
_show_mobilecore = true;
_show_appnext = true;
return "";
}
public static String  _reader_click() throws Exception{
// Opens the bookreader screen by its class.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,bookreader.getObject());
return "";
}
}
