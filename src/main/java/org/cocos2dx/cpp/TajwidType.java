/*
 * Holds the integer codes for tajwid rule types, two palettes of colors for them, and switches for
 * showing each rule. The codes 0 to 9 are distinct. Colors are packed as Android ARGB ints with an
 * alpha byte of 0xFF, so each one is fully opaque. The SHOW flags are mutable statics that start
 * true, so a change made anywhere applies to the whole process.
 */
package org.cocos2dx.cpp;

public class TajwidType {
	public static final int NORMAL_TYPE = 0;
	public static final int MADD_246HARAKAH = 1;
	public static final int MADD_5HARAKAH = 2;
	public static final int MADD_6_HARKAH = 3;
	public static final int IDGHAM = 4;
	public static final int IDGHAM_BILAGUNAH = 5;
	public static final int IKHFA = 6;
	public static final int IQLAB = 7;
	public static final int QALQALAH = 8;
	public static final int MADD_ASHLI = 9;


	/**
	 * In the DEPAG palette several entries share a value, such as MADD_6_HARKAH with IDGHAM and
	 * NORMAL with MADD_ASHLI, so those rules look alike in this palette.
	 */
	public static final int COLOR_NORMAL_DEPAG = 0xFF000000;
	public static final int COLOR_MADD_246HARAKAH_DEPAG = 0xFF00A651;
	public static final int COLOR_MADD_5HARAKAH_DEPAG = 0xFF00AEEF;
	public static final int COLOR_MADD_6_HARKAH_DEPAG = 0xFFFF5FBE;
	public static final int COLOR_IDGHAM_DEPAG = 0xFFFF5FBE;

	public static final int COLOR_IKHFA_DEPAG = 0xFF00A651;
	public static final int COLOR_IQLAB_DEPAG = 0xFF00AEEF;
	public static final int COLOR_QALQALAH_DEPAG = 0xFF2E3192;
	public static final int COLOR_MADD_ASHLI_DEPAG = 0xFF000000;
	public static final int COLOR_IDGHAM_BILAGUNAH_DEPAG = 0xFFED1C24;

	public static final int COLOR_NORMAL = 0xFF000000;
	public static final int COLOR_MADD_246HARAKAH = 0xFFF5841F;
	public static final int COLOR_MADD_5HARAKAH = 0xFFED2025;

	public static final int COLOR_MADD_6_HARKAH = 0xFFBB2025;
	public static final int COLOR_MADD_ASHLI = 0xFFF1B71C;
	public static final int COLOR_IDGHAM = 0xFF919190;
	public static final int COLOR_IDGHAM_BILAGUNAH = 0xFFF1B71C;
	public static final int COLOR_IKHFA = 0xFF358C42;
	public static final int COLOR_IQLAB = 0xFF920090;
	public static final int COLOR_QALQALAH = 0xFF3B53A4;

	//default
	public static boolean SHOW_MADD_246HARAKAH = true;
	public static boolean SHOW_MADD_5HARAKAH = true;
	public static boolean SHOW_MADD_6HARAKAH = true;
	public static boolean SHOW_MADD_ASHLI = true;
	public static boolean SHOW_IDGHAM = true;
	public static boolean SHOW_IDGHAM_BILAGUNAH = true;
	public static boolean SHOW_IKHFA = true;
	public static boolean SHOW_IQLAB = true;
	public static boolean SHOW_QALQALAH = true;
	
}
