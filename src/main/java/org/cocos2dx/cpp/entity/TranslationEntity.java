/*
 * Names a translation by id and title with a download flag; the two-argument constructor starts it
 * unfinished, and totalDownloaded stays 0 because no constructor sets it.
 */
package org.cocos2dx.cpp.entity;

public class TranslationEntity {
	
	public int transId;
	public String transName;
	boolean finishDownload;
	int totalDownloaded;

	public TranslationEntity(int transId, String transName) {
		this.transId = transId;
		this.transName = transName;
		this.finishDownload = false;
	}

	public TranslationEntity(int transId, String transName, boolean finishDownload) {
		this.transId = transId;
		this.transName = transName;
		this.finishDownload = finishDownload;
	}

}
