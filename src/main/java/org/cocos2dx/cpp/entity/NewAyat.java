/*
 * Holds one ayah's display data: its position in surah, juzz and page, its flags, its layout
 * height and its texts, with page and juzz starting at 1 and the texts at ".".
 */
package org.cocos2dx.cpp.entity;

public class NewAyat {

	public int surahIndex = 0;
	public int ayyahNumber = 0;
	public int juzzNumber = 1;
	public int pageNumber = 1;
	public boolean firstAyyahInJuzz = false;
	public boolean isSajdah = false;
	public boolean isBookmarked = false;
	public boolean isNewPage = false;

	public boolean isBatchNodeGenerated = false;
	public float height = 0;

	public String transliteration = ".";
	public String translation = ".";

	public NewAyat() {}
	public NewAyat(int an) {
		ayyahNumber = an;
	}
}
