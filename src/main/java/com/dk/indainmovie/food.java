/*
 * Runs a screen through the B4A lifecycle: a process-wide BA, made on the first create, dispatches
 * this class's static subs by name. WaitForLayout re-posts itself every 5 ms until the BALayout
 * has a width. afterFirstLayout then creates the activity BA and ActivityWrapper and raises
 * activity_create followed by activity_resume. mostCurrent tracks the live instance, so posted
 * work for a replaced or paused one returns early.
 */
package com.dk.indainmovie;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class food extends Activity {
	public static food mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first create of the process builds processBA and registers this class's subs on
		// it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.dk.indainmovie", "com.dk.indainmovie.food");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		// Built only after the layout has a size, so percentage sizes computed from this BA's
		// layout are real.
		activityBA = new BA(this, layout, processBA, "com.dk.indainmovie", "com.dk.indainmovie.food");
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return food.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		// The last argument passes whether this pause ends in the activity finishing.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Cleared so that the layout poll and any posted resume for this instance stop.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) { //will skip on first activity create
			BA.handler.post(new Runnable() {
				@Override
				public void run() {
					if (mostCurrent != food.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
