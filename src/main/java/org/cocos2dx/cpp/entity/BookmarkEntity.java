/*
 * Identifies a bookmarked ayah by surah and ayat numbers, with value equality and a small JSON
 * form.
 */
package org.cocos2dx.cpp.entity;

import org.cocos2dx.cpp.QuranVariable;

public class BookmarkEntity {

	public int surah;
	public int ayat;
	
	public BookmarkEntity() {}
	public BookmarkEntity(int surah, int ayat) {
		this.surah = surah;
		this.ayat = ayat;
	}
	
	@Override
	public boolean equals(Object o) {
		// Two bookmarks are equal when both numbers match; any other object falls back to
		// identity.
		if(o instanceof BookmarkEntity){
			BookmarkEntity bb = (BookmarkEntity) o;
			return (surah == bb.surah && ayat == bb.ayat);
		}
		return super.equals(o);
	}
	
	@Override
	public String toString() {
		String s = QuranVariable.getInstance().listSurahs.get(surah).surahName + " ayyah " + ayat;
		return s;
	}
	
	public String toStringJson() {
		String s = "";
		// Produces, for example, {"surah": 2,"ayat": 255}; both fields are ints, so nothing needs
		// escaping.
		s = new StringBuffer()
				.append("{")
				.append("\"surah\"").append(": ").append(surah).append(",")
				.append("\"ayat\"").append(": ").append(ayat)
				.append("}")
				.toString();
		return s;
	}

}
