/*
 * Tracks whether a tutorial step is completed by storing a boolean under its id in a private
 * preferences file that all Tutorial objects share.
 */
package org.cocos2dx.cpp.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class Tutorial {

	public static final String CHECKPOINT_PREF_NAME = "CHECKPOINT_PREF_NAME";

	public String id = "";
	public String content = "";

	public Tutorial(String id, String content) {
		this.id = id;
		this.content = content;
	}

	public void finish(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(Tutorial.CHECKPOINT_PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(id, true);
		// commit writes synchronously, so isFinished sees the value as soon as finish returns.
		editor.commit();
	}

	public boolean isFinished(Context context) {
		SharedPreferences sp = context.getSharedPreferences(Tutorial.CHECKPOINT_PREF_NAME, Context.MODE_PRIVATE);
		// A missing key means the step was never finished.
		if(sp.contains(id)) return sp.getBoolean(id, false);
		else return false;
	}

}
