/*
 * Serves Quran content from bundled assets and from translation files downloaded to app storage.
 * The glyph, border and surah-name bitmaps are decoded once by loadImages into static fields.
 * Translations live under MyQuran/trans/<id>/NNN.dat: downloadTranslation fetches each missing
 * surah through checkTranslation and the stream writeToFile, and getTranslations and getQuranText
 * read them back. Reads depend on QuranVariable's singleton state (listSurahs, translasiLanguage,
 * mushafType), which must be loaded first, as getRandomAyyah does through loadSetting.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.cocos2dx.cpp.entity.Surah;
import org.cocos2dx.cpp.utils.DownloadListenerTWS;
import org.cocos2dx.cpp.utils.TWSLog;

public class QuranGenerator {
	
	public static final 	String 	audioFolder 	= "reciter";
	public static final 	String 	transFolder 	= "trans";
	public static final 	String 	folder 			= "Alquran";
	public static final 	String 	myquranFolder 	= "MyQuran";
	public static final 	String	transliterasiFolder = "transliteration";

	
	/**
	 * Asset-relative folder prefixes, joined directly with file names, so each keeps its trailing
	 * slash.
	 */
	public static final String imagePath = "glyphs/";
	public static final String translationPath = "translations/";
	public static final String pageDataPath = "page/";
	public static final String surahImagePath = "chapterimage/";
	public static final String quranTextPath = "quranText/";
	
	//UNTUK DOWNLOADER
	// the translations server; the system property translations.portal points it elsewhere
	public static final String PORTAL = System.getProperty("translations.portal", "http://203.0.113.10/myquranfiles/");
	public static boolean isLoadImage;
	public static boolean isLoadPageData;
	/**
	 * Keyed by glyph number 0 to 255, filled by loadImages; glyphs whose asset is missing leave no
	 * key.
	 */
	public static HashMap<Integer, Bitmap> arabicImageBig = new HashMap<Integer, Bitmap>();
	
	public static Bitmap ayat;
	public static Bitmap sajdah;
	public static Bitmap juzz;

	private static boolean isLamAliefAlone = false;
	public static int displayWidth = 480;
	
	/**
	 * Holds surah title images in order, so index i-1 is surah i once loadImages finishes.
	 */
	public static ArrayList<Bitmap> surahNameList = new ArrayList<Bitmap>();
	
	/**
	 * Picks the app's external files directory when storage is mounted, falling back to internal
	 * files, and makes the MyQuran subfolder; a failed mkdir is ignored, so callers check exists()
	 * themselves.
	 */
	public static File getFolder(Context con){
		File extStore = null;
		String append = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()) ? android.os.Environment.MEDIA_MOUNTED : null;
		if(append!=null)
			extStore = con.getExternalFilesDir(null);
		if(extStore==null)
			extStore = con.getFilesDir();
		
		File folder1 = new File(extStore, myquranFolder);
		if(!folder1.exists()){
			boolean success = folder1.mkdir();
		}
		return folder1;
	}
	
	public static String getSurahPath(){
		// A mushafType of 1 selects "chapsInaNew/"; any other value selects "chapsEnNew/".
		return QuranVariable.getInstance().mushafType == 1? "chapsInaNew/" : "chapsEnNew/";
	}
	
	public static String getTransliterationPath(){
		return QuranVariable.getInstance().isInaTranslasi? "inatransliteration/" : transliterasiFolder + "/";
	}
	
	/**
	 * Returns one list entry per line of the surah's .dat asset; on a read error it returns the
	 * lines read so far, possibly an empty list.
	 */
	public static ArrayList<String> getTransliterations(Context ctx, int surahNo){
		ArrayList<String> transliterasi = new ArrayList<String>();
		try{
			InputStream ins = ctx.getAssets().open(getTransliterationPath() + surahNo +".dat");
            BufferedReader rd = new BufferedReader(new InputStreamReader(ins));
            for(String line; (line = rd.readLine()) != null; ){
            	transliterasi.add(line);
            }
            ins.close();
            rd.close();
		}catch(IOException ex){
			ex.printStackTrace();
		}
		return transliterasi;
	}
	
	/**
	 * Glyphs that fail to open or decode are skipped silently instead of ending the loop.
	 */
	public static void loadImages(Context ctx){
		for(int i=0; i < 256; i++){
			Bitmap image = null;
			try{
				InputStream ins = ctx.getAssets().open(imagePath + "besar/" + String.valueOf(i) +".png");
				image = BitmapFactory.decodeStream(ins);
				ins.close();
				arabicImageBig.put(i, image);
			}catch(Exception ex){
				
			}
		}
		// The three borders share one try, so a failure on one leaves it and those after it unset.
		try {
			ayat = BitmapFactory.decodeStream(ctx.getAssets().open("border/ayah2.png"));
			sajdah = BitmapFactory.decodeStream(ctx.getAssets().open("border/sajdah.png"));
			juzz = BitmapFactory.decodeStream(ctx.getAssets().open("border/juzz.png"));
			
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Stops at the first missing title image, so surahNameList stays contiguous from surah 1.
		for(int i=1; i <= 114; i++){
			Bitmap surah;
			try {
				surah = BitmapFactory.decodeStream(ctx.getAssets().open(surahImagePath + String.valueOf(i)+".png"));
				surahNameList.add(surah);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}
		// Set even when some images failed to load.
		isLoadImage = true;
	}
	
	/**
	 * Removes the plain files in trans/<id> before the folder, since File.delete only removes an
	 * empty directory.
	 */
	public static void deleteTranslation(Context ctx, int translationId){
		File finalDir = getFolder(ctx);
		File translasiFolder = new File(finalDir, transFolder);
		
		File mFolder = new File(translasiFolder, String.valueOf(translationId));
		if(mFolder.exists()) System.out.println("foldernya ada : "+mFolder.getAbsolutePath());
		String[] files = mFolder.list();
		if(files != null) for (String file : files) new File(mFolder, file).delete();
		boolean berhasil = mFolder.delete();
		if(berhasil) System.out.println("berhasil di delete");
	}
	
	/**
	 * Does nothing unless external storage is mounted.
	 */
	public static void removeAllTranslation(Context ctx){
		String state = Environment.getExternalStorageState();
		if(!Environment.MEDIA_MOUNTED.equals(state))
			return;
		
		File finalDir = QuranGenerator.getFolder(ctx);
		if(finalDir.exists()){
			finalDir.mkdir();
			File translasiFolder = new File(finalDir, transFolder);
			
			String[] list = translasiFolder.list();
			if(list != null){
				// Each translation id is a subfolder; its files go first so the folder itself can
				// be removed.
				for (String file : list) {
					File tmp = new File(translasiFolder, file);
					if(tmp.isDirectory()){
						File dir = tmp;
						String[] ls = dir.list();
						for (String z : ls) {
							File xfile = new File(dir, z);
							xfile.delete();
						}
						dir.delete();
					}
				}
			}
			if(translasiFolder.exists()){
				translasiFolder.delete();
			}
		}
	}
	
	public static void deleteDir(Context ctx){
		File eFolder = getFolder(ctx);
		if (eFolder.exists())
			eFolder.delete();
	}

	/**
	 * @return true if a file could not be downloaded
	 */
	public static boolean downloadTranslation(Context ctx, int translasiId, DownloadListenerTWS l){
	    boolean error = false;
	    // The server's folders are numbered one lower than local ids: for id 5 the URL path is
	    // 4/001.dat, while checkTranslation and writeToFile still use 5.
	    translasiId -= 1;
	    
	    // Ends at the first failed surah; surahs already present are skipped, so a later call
	    // resumes where this one stopped.
	    for(int i=1; i <= 114 && !error; i++){
	    	// Progress is reported before the presence check, so skipped surahs still advance the
	    	// count, with the server-side id.
	    	if(l!=null) l.downloading(translasiId, i, 114);
	    	if(!checkTranslation(ctx, i, translasiId + 1)){
	    		String link = PORTAL + translasiId +"/"+ zeroString(i)+".dat";
	    		
	    		try {
					URL url;
					url = new URL(link);
					HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.connect();
					
					// Any status other than 200 ends the download with an error.
					if(urlConnection.getResponseCode() == 200){
						InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
						// An IOException thrown while writing lands in the catch below and also
						// counts as an error.
						writeToFile(ctx, i, translasiId + 1, inputStream);
						inputStream.close();
					}else{
						error = true;
					}
				} catch (IOException e) {
					error = true;
					e.printStackTrace();
				} 	
	    	}
	    }
	    
		return error;
	}
	
	/**
	 * Streams the download to trans/<id>/NNN.dat, making the folders as needed; nothing is written
	 * if any folder cannot be created.
	 */
	public static void writeToFile(Context ctx, int suratnum, int trasnslationId, InputStream is) throws IOException {
		File finalDir = getFolder(ctx);
		if(finalDir.exists()){
			File translasiFolder = new File(finalDir, transFolder);
			if(!translasiFolder.exists())
				translasiFolder.mkdir();
			
			if(translasiFolder.exists()){
				File mFolder = new File(translasiFolder, String.valueOf(trasnslationId) );
				if(!mFolder.exists())
					mFolder.mkdir();
				
				if(mFolder.exists()){
					File newFile = new File(mFolder, zeroString(suratnum) + ".dat");
					TWSLog.warn("QURAN GENERATOR", "==== WRITE TO " + newFile.getAbsolutePath());
					
					FileOutputStream out = null;
					try {
						newFile.createNewFile();
						out = new FileOutputStream(newFile);
						
						// Copies in 10 KB chunks until read returns -1 at end of stream.
						int bufferSize = 1024 * 10;
						byte[] buffer = new byte[bufferSize];
						int length = 0;
						
						while((length = is.read(buffer)) != -1){
							out.write(buffer, 0, length);
						}
						out.close();	
					} catch (IOException e) {
						e.printStackTrace();
						// A part-written file goes, and the download reports the error.
						if(out != null) out.close();
						newFile.delete();
						throw e;
					}
				}
			}
		}
	}
	
	/**
	 * Writes a whole string through the platform default charset; write errors are only printed,
	 * unlike the stream version.
	 */
	public static void writeToFile(Context ctx, int suratnum, int trasnslationId, String bulkContent){
		File finalDir = getFolder(ctx);
		if(finalDir.exists()){
			File translasiFolder = new File(finalDir, transFolder);
			if(!translasiFolder.exists())
				translasiFolder.mkdir();
			
			if(translasiFolder.exists()){
				File mFolder = new File(translasiFolder, String.valueOf(trasnslationId) );
				if(!mFolder.exists())
					mFolder.mkdir();
				
				if(mFolder.exists()){
					File newFile = new File(mFolder, zeroString(suratnum) + ".dat");
					try {
						newFile.createNewFile();
						OutputStreamWriter out = new OutputStreamWriter( new FileOutputStream(newFile));
						BufferedWriter fourtWrite = new BufferedWriter(out);
						fourtWrite.write(bulkContent);
						fourtWrite.close();
					} catch (IOException e) {
						e.printStackTrace();
					}	
				}
			}
			
		}
	}
	
	/**
	 * Creates the trans and id folders as a side effect; a surah counts as downloaded only if its
	 * file is longer than 10 bytes, so empty or near-empty files are fetched again.
	 */
	public static boolean checkTranslation(Context ctx, int surat, int id){
		android.os.Environment.getExternalStorageState();
		
		File finalDir = getFolder(ctx);
		if(finalDir.exists()){
			File translasiFolder = new File(finalDir, transFolder);
			if(!translasiFolder.exists())
				translasiFolder.mkdir();
			
			if(translasiFolder.exists()){
				File mFolder = new File(translasiFolder, String.valueOf(id));
				if(!mFolder.exists())
					mFolder.mkdir();
				
				if(mFolder.exists()){
					File checkFile = new File(mFolder, zeroString(surat) + ".dat");
					if(checkFile.exists() && checkFile.length() > 10){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * @return jumlah translasi sudah terdownload
	 */
	public static int translationFileCount(Context ctx, int translationID){
		int index = 0;
		
		File finalDir = getFolder(ctx);
		if(!finalDir.exists())
			finalDir.mkdir();
		
		if(finalDir.exists()){
			File translasiFolder = new File(finalDir, transFolder);
			if(!translasiFolder.exists())
				translasiFolder.mkdir();
			
			if(translasiFolder.exists()){
				File mDir = new File(translasiFolder, String.valueOf(translationID));
				if(!mDir.exists())
					mDir.mkdir();
				
				if(mDir.exists()){
					index = mDir.list().length;
				}
			}
		}
		return index;
	}
	
	/**
	 * Scales both sides by the same factor: a 40x60 glyph with divider 0.5 gives 20x30.
	 */
	public static Bitmap getScaledBitmap(int glyphsIndex, float divider){
		Bitmap b = arabicImageBig.get(glyphsIndex);
		return Bitmap.createScaledBitmap(b, (int)(b.getWidth() * divider), (int)(b.getHeight() * divider), true);
	}
	
	/**
	 * Returns an empty list when the file is absent or a read fails, and null when a downloaded
	 * file is shorter than the surah.
	 */
	public static ArrayList<String> getTranslations(Context ctx, int suratnum, int trasnslationId){
		ArrayList<String> translation = new ArrayList<String>();
		
		try {
			// For these translasiLanguage values the file is read from assets; for all other
			// values it is read from app storage.
			if(QuranVariable.getInstance().translasiLanguage == 40 || QuranVariable.getInstance().translasiLanguage == 27 || QuranVariable.getInstance().translasiLanguage == 41
				|| QuranVariable.getInstance().translasiLanguage == 102 || QuranVariable.getInstance().translasiLanguage == 103){
				// these translations are bundled in the assets
				InputStream ins = ctx.getAssets().open(translationPath + String.valueOf(trasnslationId) + "/"+zeroString(suratnum)+".dat");
	            BufferedReader rd = new BufferedReader(new InputStreamReader(ins));
	            for(String line; (line = rd.readLine()) != null; ){
	            	translation.add(line);
	            }
	            ins.close();
	            rd.close();
			}else{
				File finalDir2  = getFolder(ctx);
				
				File myFile = new File(finalDir2, transFolder + "/"+ trasnslationId + "/"+zeroString(suratnum)+".dat");
				if(myFile.exists()){
					FileInputStream ins = new FileInputStream(myFile);
					BufferedReader br = new BufferedReader(new InputStreamReader(ins));
					for(String line; (line = br.readLine()) != null; )
						translation.add(line);
					br.close();
					ins.close();
					
					// A downloaded file with fewer lines than the surah's ayat count is treated as
					// incomplete and deleted, so checkTranslation reports it missing and the next
					// download fetches it again.
					int totalAyat = QuranVariable.getInstance().listSurahs.get(suratnum-1).totalAyat;
					if(translation.size() < totalAyat){
						myFile.delete();
						translation = null;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return translation;
	}
	
	/**
	 * Pads to three digits by keeping the last three characters: 7 gives "0007" then "007", 114
	 * gives "000114" then "114"; values above 999 keep only their last three digits.
	 */
	public static String zeroString(int n){
		String x = "000" + n;
		return x.substring(x.length() - 3);
	}
	
	/**
	 * Builds "name : ayat", a newline, then the Arabic line and its translation; ayat is 1-based,
	 * matching the line counter x.
	 */
	public static String getQuranText(Context ctx, int suratNum, int ayat){
		Surah s = QuranVariable.getInstance().listSurahs.get(suratNum - 1);
		String text = s.surahName +" : "+ ayat + "\n";
		int x = 1;
	
		try {
			// The Arabic text comes from assets as UTF-8; a missing ayat line adds nothing.
			InputStream ins = ctx.getAssets().open(quranTextPath + suratNum +".res");
            BufferedReader rd = new BufferedReader(new InputStreamReader(ins, "UTF-8"));
            for(String line; (line = rd.readLine()) != null; ){
            	if(x==ayat)
            		text = text +  line ;
            	x++;
            }
            ins.close();
            rd.close();
            
            // The line counter restarts for the translation file.
            x = 1;
            String translationFile = QuranVariable.getInstance().translasiLanguage + "/" + zeroString(suratNum) + ".dat";
            File downloaded = new File(getFolder(ctx), transFolder + "/" + translationFile);
            // A downloaded translation takes priority over the bundled asset of the same path.
            ins = downloaded.exists() ? new FileInputStream(downloaded) : ctx.getAssets().open(translationPath + translationFile);
            rd = new BufferedReader(new InputStreamReader(ins));
            for(String line; (line = rd.readLine()) != null; ){
            	if(x==ayat)
            		text = text + "\n" + line;
            	x++;
            }
            ins.close();
            rd.close();
		} catch (IOException ex) {
			// On failure the text built so far is returned, at least the header line.
			ex.printStackTrace();
		}
		
		return text;
		
	}
	
	public static String getRandomAyyah(Context ctx){

		// Loads settings first so listSurahs and translasiLanguage are filled before use.
		QuranVariable.getInstance().loadSetting(ctx);
		Random r = new Random();
		int surahPos = r.nextInt(114);
		
		if(surahPos >= 0 && surahPos <= 113){
			Surah s = QuranVariable.getInstance().listSurahs.get(surahPos);
			// ayat is 0-based here, used directly as a list index and shown plus one.
			int ayat = r.nextInt(s.totalAyat);
			int translationLang = QuranVariable.getInstance().translasiLanguage;
			ArrayList<String> translation = QuranGenerator.getTranslations(ctx, s.index, translationLang);
			
			// Guards against getTranslations returning null or a shorter list; then an empty
			// string is returned.
			if(translation != null && ayat < translation.size())
				return translation.get(ayat) + "\n\n" + s.surahName + " : " + (ayat +1);
		}
		return "";
	}
	
}
