/*
 * Describes one surah by name, audio id, ayat count and per-surah arrays; the juzz helpers search
 * that array and treat a null array as no match.
 */
package org.cocos2dx.cpp.entity;

public class Surah {

	public int index = 0;
	public String surahName = "";
	public int audio = 0;
	public int totalAyat;

	public int ayat[];
	public int juzz[];
	public int hizb[];
	public int ruku[];

	public boolean isInJuz(int juzz) {
		if(this.juzz != null) {
			boolean ss = false;
			for(int i = 0; i < this.juzz.length && !ss; i++) {
				if(this.juzz[i] == juzz) ss = true;
				else ss = false;
			}
			return ss;
		} else {
			return false;
		}
	}

	public int juzzIndex(int juzz) {
		if(this.juzz != null) {
			int index = -1;
			// The loop stops at the first position holding juzz, and -1 means it was not found.
			for(int i = 0; i < this.juzz.length && index == -1; i++) {
				if(this.juzz[i] == juzz) index = i;
			}
			return index;
		} else {
			return -1;
		}
	}

}
