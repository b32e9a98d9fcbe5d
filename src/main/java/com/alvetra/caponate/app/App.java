/*
 * Holds the app's top-level state as a single lazily created instance: metadata read from a binary
 * description, lookup tables for sections, a few preference helpers and a one-time download
 * registration. decode reads its own header fields from a shared BinaryReader, then passes the
 * same reader to each manager singleton in a fixed order, so every step consumes exactly its own
 * block of the stream. After the stream, section titles and ids are loaded from text files, and
 * only then is loaded set to true. clean undoes this by dropping the static instance and cleaning
 * every manager, so the next getInstance starts from scratch.
 */
package com.alvetra.caponate.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.Display;
import android.view.WindowManager;

import com.alvetra.caponate.ApplicationContextProvider;
import com.alvetra.caponate.R;
import com.alvetra.caponate.action.ActionManager;
import com.alvetra.caponate.ad.AdManager;
import com.alvetra.caponate.bar.BarManager;
import com.alvetra.caponate.globalBodys.GlobalBodysManager;
import com.alvetra.caponate.popup.PopUpManager;
import com.alvetra.caponate.resource.ResourceManager;
import com.alvetra.caponate.section.CalendarMenuSection;
import com.alvetra.caponate.section.ImageMapSection;
import com.alvetra.caponate.section.RSSFeedSection;
import com.alvetra.caponate.section.Section;
import com.alvetra.caponate.section.SectionManager;
import com.alvetra.caponate.section.menu.MenuSection;
import com.alvetra.caponate.section.styles.BasicMenuStyle;
import com.alvetra.caponate.section.styles.CalendarStyle;
import com.alvetra.caponate.section.styles.HorizontalMenuStyle;
import com.alvetra.caponate.section.styles.ImageMapStyle;
import com.alvetra.caponate.section.styles.ListMenuStyle;
import com.alvetra.caponate.section.styles.RssStyle;
import com.alvetra.caponate.section.styles.SectionStyle;
import com.alvetra.caponate.shading.ShadingManager;
import com.alvetra.caponate.tracking.TrackManager;
import com.alvetra.caponate.util.AudioPlayerManager;
import com.alvetra.caponate.util.BinaryReader;
import com.alvetra.caponate.util.GlobalVariablesManager;
import com.alvetra.caponate.util.Log;
import com.alvetra.caponate.util.Util;
import com.alvetra.caponate.util.config.ConfigManager;
import com.alvetra.caponate.util.notifications.GCMManager;
import com.alvetra.caponate.util.onlineContent.AsynchThreadPoolManager;
import com.alvetra.caponate.util.onlineContent.OnlineImageCacheSimpleDownloader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Implements the text-to-speech init listener so that onInit can set the engine's language once
 * getTts has created the engine with this object as listener.
 */
public class App implements TextToSpeech.OnInitListener
{

	private String DEBUG_TAG = "App"; //$NON-NLS-1$
	private static App instance;
	/**
	 * sectionNames and sectionIDs are read line by line, and a section's int id is its line index
	 * in these arrays.
	 */
	private String[] sectionNames;
	private String[] sectionIDs;
	/**
	 * Maps a title line to its index; built again in decodeSectionNamesResolver.
	 */
	private HashMap<String, Integer> sectionsNamesResolver = new HashMap<String, Integer>();
	/**
	 * Maps an id line to its index, the inverse of sectionIntIDToCapoIDResolver.
	 */
	private HashMap<String, Integer> sectionsCapoIDsResolver = new HashMap<String, Integer>();
	private HashMap<Integer, String> sectionIntIDToCapoIDResolver = new HashMap<Integer, String>();
	
	private String pushKey;
	private int appBuildTime;
	private String appId;
	private String mamtlVersion;
	private String appName;
	private String appVersion;

	private TextToSpeech tts;
	private boolean allowGoogleMaps = true;
	/**
	 * Chooses where getAssetsFile and getAssetsFileSize read from, the cache directory or the
	 * bundled assets; it must be set before decode, because decode reads section.title and
	 * section.id through getAssetsFile.
	 */
	private boolean onlineLoader = false;
	
	/**
	 * Becomes true only at the very end of decode and goes back to false in clean.
	 */
	private boolean loaded = false;
	
	/**
	 * Both are assigned only in decode, so the disabled flag and the store and retrieve helpers
	 * need decode to have run first.
	 */
	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences sharedPrefs;
	
	public App()
	{
		// True only when the allowGoogle string resource is exactly "1"; a value such as "true"
		// gives false. The application context must already be available when the instance is
		// built.
		this.allowGoogleMaps = (ApplicationContextProvider.getContext().getResources().getString(R.string.allowGoogle).equals("1")); //$NON-NLS-1$
	}
	
	public static App getInstance()
	{
		// After clean has cleared instance, the next call builds a fresh App and reads the
		// resource again.
		if (instance == null)instance = new App();
		return instance;
	}

	public void clean()
	{
		// Clearing the static reference first makes later getInstance calls return a new object,
		// while the old one loses its maps and loaded flag.
		instance = null;
		this.sectionsNamesResolver = null;
		this.sectionsCapoIDsResolver = null;
		this.sectionIntIDToCapoIDResolver = null;
		
		this.loaded = false;
		
		// Every manager singleton is cleaned in turn, so a later decode fills empty managers.
		ShadingManager.getInstance()
				.clean();
		
		ResourceManager.getInstance()
				.clean();
		
		ActionManager.getInstance()
				.clean();
		
		AdManager.getInstance()
				.clean();
		
		TrackManager.getInstance()
				.clean();
		
		PopUpManager.getInstance()
				.clean();
		
		BarManager.getInstance()
				.clean();
		
		SectionManager.getInstance()
				.clean();
		
		ConfigManager.getInstance()
				.clean();
		
		GlobalBodysManager.getInstance()
				.clean();
		
		GCMManager.getInstance()
				.clean();
		
		GlobalVariablesManager.getInstance()
				.clean();
		
		AudioPlayerManager.getInstance()
				.clean();
		
		OnlineImageCacheSimpleDownloader.getInstance()
				.clean();
		
		AsynchThreadPoolManager.getInstance()
				.clean();

	}
	
	public void decode(Activity act, Handler loader, BinaryReader in) throws IOException
	{
		// Uses a private file named "shared_preferences", which is separate from the default
		// preferences that trySendDownload uses.
		this.sharedPrefs = ApplicationContextProvider.getContext().getSharedPreferences("shared_preferences",Context.MODE_PRIVATE); //$NON-NLS-1$
		this.prefsEditor = sharedPrefs.edit();
		
		// Read with a fixed length of 10, whereas the next three fields use readString.
		this.mamtlVersion = in.readStringOfLength(10);
		this.appName = in.readString();
		this.appId = in.readString();
		this.appVersion = in.readString();
		
		// The config block must be decoded before the preload check, because isPreloadModeEnabled
		// reports what this call read.
		ConfigManager.getInstance().decode(act, in);
		
		if (ConfigManager.getInstance().isPreloadModeEnabled())
		{
			// The thread pool receives the loader handler only in preload mode.
			AsynchThreadPoolManager.getInstance().init(loader);
		}
		
		this.appBuildTime = in.readInt();
		// A byte and then 8 bytes are read and dropped, which keeps the reader aligned with the
		// shading block that follows.
		in.readByte();
		in.skipBytes(8);

		// Each call consumes its own block from the shared reader, so this order must match the
		// order of the blocks in the stream.
		ShadingManager.getInstance().decode(in);
		ResourceManager.getInstance().decode(in);
		
		decodeDefaultStyles(in);
		
		ActionManager.getInstance().decode(in); 
		AdManager.getInstance().decode(in);
		TrackManager.getInstance().decode(in);
		PopUpManager.getInstance().decode(in);
		BarManager.getInstance().decode(in);
		
		GCMManager.getInstance().decode(act,in);
		
		GlobalBodysManager.getInstance().decode(in);
		
		SectionManager.getInstance().decode(in);
		
		// These run after SectionManager and read text files rather than the stream, through
		// getAssetsFile.
		this.decodeSectionNamesResolver();
		this.decodeSectionCapoIDsResolver();
		this.decodeSectionIntIDToCapoIDResolver();
		
		this.loaded = true;
	}

	/**
	 * Reads the default section style, then for each section family a count byte followed by that
	 * family's style. For menus the count picks the style class: 8 gives a list style, 11 a basic
	 * style and 10 a horizontal style. The other families need exactly 17, 5 and 6. Any other
	 * count throws Error, which is not an IOException and so is not caught by IOException
	 * handlers.
	 */
	private void decodeDefaultStyles(BinaryReader in) throws IOException
	{
		Section.setSectionDefaultStyles(new SectionStyle(in));
		byte nStyles = in.readByte();
		
		if (nStyles == 8)
		{
			MenuSection.setMenuDefaultStyles(new ListMenuStyle(in));
		}
		else if (nStyles == 11)
		{
			MenuSection.setMenuDefaultStyles(new BasicMenuStyle(in));
		}
		else if (nStyles == 10)
		{
			MenuSection.setMenuDefaultStyles(new HorizontalMenuStyle(in));
		}
		else
		{
			throw new Error("bad nStyles for menu section");
		}
		
		nStyles = in.readByte();
		if (nStyles == 17)
		{
			CalendarMenuSection.setCalendarDefaultStyle(new CalendarStyle(in));
		}
		else
		{
			// Before throwing, the calendar branch consumes as many bytes as the bad count says.
			for (int i = 0; i < nStyles; i++) in.readByte();
			throw new Error("El numero de estilos de calendarSection no es correcto");
		}
		
		nStyles = in.readByte();
		if (nStyles == 5)
		{
			ImageMapSection.setImageMapDefaultStyles(new ImageMapStyle(in));
		}
		else
		{
			throw new Error("El numero de estilos de imageMapSection no es correcto");
		}
		
		nStyles = in.readByte();
		if (nStyles == 6)
		{
			RSSFeedSection.setRssDefaultStyles(new RssStyle(in));
		}
		else
		{
			throw new Error("El numero de estilos de RSSFeedSection no es correcto");
		}
		
		
		// A trailing byte after the RSS style is consumed and ignored.
		in.readByte();
		
		
	}
	
	@SuppressWarnings("unused")
	private void log(int depth)
	{
		
		String tabString = ""; //$NON-NLS-1$
		for (int i = 0; i < depth; i++)
		{
			tabString += "\t"; //$NON-NLS-1$
		}
		depth++;		
		Log.d(DEBUG_TAG, tabString + "mamtlVersion:" + mamtlVersion); //$NON-NLS-1$
		Log.d(DEBUG_TAG, tabString + "mamtlVersion:" + this.appName); //$NON-NLS-1$
		Log.d(DEBUG_TAG, tabString + "appId:" + this.getAppId()); //$NON-NLS-1$
		Log.d(DEBUG_TAG, tabString + "appVersion:" + this.appVersion); //$NON-NLS-1$
		Log.d(DEBUG_TAG, tabString + "appBuildTime:" + this.getAppBuildTime()); //$NON-NLS-1$
		
		if (this.pushKey != null)
		{
			Log.d(DEBUG_TAG, tabString + "PushKey:" + this.pushKey); //$NON-NLS-1$
		}
		else
		{
			Log.d(DEBUG_TAG, tabString + "PushKey: null"); //$NON-NLS-1$
		}

		ShadingManager.getInstance().log(depth);
		ResourceManager.getInstance().log(depth);
		ActionManager.getInstance().log(depth); 
		AdManager.getInstance().log(depth);
		TrackManager.getInstance().log(depth);
		PopUpManager.getInstance().log(depth);
		BarManager.getInstance().log(depth);
		SectionManager.getInstance().log(depth);
	}
	
	/**
	 * Returns the smaller side of the default display whatever the orientation; a 1280x720 or a
	 * 720x1280 display both give 720.
	 */
	public int getWidth()
	{
		int w; 
		
		WindowManager wm = (WindowManager) ApplicationContextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int dw = display.getWidth();
		int dh = display.getHeight();
		if (dw >= dh)
		{
			w = dh;
		}
		else
		{
			w = dw;
		}
		
		return w;
	}
	
	/**
	 * Returns the larger side of the display; a 1280x720 or a 720x1280 display both give 1280.
	 */
	public int getHeight()
	{
		int h; 
		
		WindowManager wm = (WindowManager) ApplicationContextProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int dw = display.getWidth();
		int dh = display.getHeight();
		// When the sides are equal, either one is returned, since they are the same.
		if (dh <= dw)
		{
			h = dw;
		}
		else
		{
			h = dh;
		}
		
		return h;
	}

	public boolean isLoaded() {
		return loaded;
	}
	
	/**
	 * In online mode, name is resolved under the cache directory; otherwise it is opened from the
	 * bundled assets. The caller owns the returned stream and must close it.
	 */
	public InputStream getAssetsFile(String name) throws IOException
	{
		InputStream stream;

		if (this.isOnlineLoader()) {
			stream = new FileInputStream(ApplicationContextProvider.getContext().getCacheDir() + "/" + name); 
		}
		else {
			AssetManager assets = ApplicationContextProvider.getContext().getAssets();
			stream = assets.open(name);
		}

		return stream;
	}
	
	/**
	 * Devuelve el tamaño de un fichero dado en los assets 
	 * 
	 * @param name Nombre del fichero en el asset 
	 */
	public long getAssetsFileSize(String name) {
		// In online mode File.length gives 0 for a missing file. For bundled assets the descriptor
		// length is used, and when openFd throws, the size is found instead by reading the asset
		// one byte at a time. If that read also fails, len is the count reached so far, possibly
		// 0.
		long len = 0;
		
		if (this.isOnlineLoader()) {
			File f = new File(ApplicationContextProvider.getContext().getCacheDir() + "/" + name);
			len = f.length();
		} else {
			AssetManager assets = ApplicationContextProvider.getContext().getAssets();
			
			try {
				AssetFileDescriptor afd = assets.openFd(name);
				len = afd.getLength();
			} catch (IOException e) {
				e.printStackTrace();

				Log.d(DEBUG_TAG, " Trapicheo!!! "); 
				
				int cont = 0;
				
				try {					
					InputStream in = assets.open(name);
					
					while (in.read() != -1){
						cont++;
					}
					
					in.close();
					
				} catch (IOException e1) {					
					Log.d(DEBUG_TAG, " Cagada en el trapicheo !!! "); 
					e1.printStackTrace();
				}
				
				Log.d(DEBUG_TAG, " Cont " + cont); 
				
				len = cont;
				
			}
		}
		
		return len;
	}
	
	public void trySendDownload()
    {
		// The flag is set only after a successful send, so each call after a failure tries again.
		if (!PreferenceManager.getDefaultSharedPreferences(ApplicationContextProvider.getContext())
				.getBoolean("DOWNLOAD_REGISTERED", false)) //$NON-NLS-1$
    	{
    		
    		// The network request runs on a new thread, so the caller is never blocked.
    		new Thread(
    				
    			new Runnable()
    			{
    	            @Override
    	            public void run()
    	            {
    	            	
    		    		// Reads appId and appVersion from this object, so decode must have
    		    		// supplied them first.
    		    		if (App.this.sendDownloadToServer(App.this.appId, App.this.appVersion))
    		    		{
    	    		        //ALMACENAMOS QUE YA SE HA HECHO EL REGISTRO DE DESCARGA
    		    			SharedPreferences prefs = PreferenceManager
									.getDefaultSharedPreferences(ApplicationContextProvider.getContext());
							SharedPreferences.Editor ed = prefs.edit();
    	    		        ed.putBoolean("DOWNLOAD_REGISTERED", true); //$NON-NLS-1$
    	    		        ed.commit();
    		    		}
    	            	
    	            }
    		        
    			}
    			
    		).start();
    		
    	}
    	    	
    }

	
    /**
     * Posts a SOAP envelope built by string concatenation, with a 15 s connect timeout and a 35 s
     * socket timeout. It returns true only when the status line text contains "200".
     */
    private boolean sendDownloadToServer(String appId, String appVersion)
    {

    	String SERVER_URL = "http://stats.builder.example/ws/server.php"; //$NON-NLS-1$
    	String SOAP_ACTION = "addDownload"; //$NON-NLS-1$

		String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns1=\"http://stats.builder.example/\"><SOAP-ENV:Body><ns1:addDownloadParams>"; //$NON-NLS-1$
		body += "<idApp>" + appId + "</idApp>"; //$NON-NLS-1$ //$NON-NLS-2$
		body += "<versionApp>" + appVersion + "</versionApp>"; //$NON-NLS-1$ //$NON-NLS-2$
		body += "<source>android</source> <os>Android</os> </ns1:addDownloadParams></SOAP-ENV:Body></SOAP-ENV:Envelope>"; //$NON-NLS-1$

		HttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 15000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 35000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
		HttpPost httppost = new HttpPost(SERVER_URL);
		httppost.setHeader("SOAPAction", SOAP_ACTION); //$NON-NLS-1$
		httppost.setHeader("Content-Type","text/xml; charset=utf-8"); //$NON-NLS-1$ //$NON-NLS-2$

		System.out.println("executing request" + httppost.getRequestLine()); //$NON-NLS-1$
		Log.d("SOAP Request", body); //$NON-NLS-1$
		HttpResponse response = null;
		try
		{
			
			HttpEntity entity = new StringEntity(body, "UTF-8"); //$NON-NLS-1$
			httppost.setEntity(entity);
			response = httpclient.execute(httppost);
			HttpEntity r_entity = response.getEntity();

			Log.d("Reponse Header", "StatusLine:" + response.getStatusLine()); //$NON-NLS-1$ //$NON-NLS-2$
			Header[] headers = response.getAllHeaders();
			for (Header h : headers)
				Log.d("Reponse Header", h.getName() + ": " + h.getValue()); //$NON-NLS-1$ //$NON-NLS-2$

			if (r_entity != null)
			{
				// The body is read into a buffer sized from the content length and then discarded;
				// only the status line decides the result.
				byte[] result = new byte[(int) r_entity.getContentLength()];
				if (r_entity.isStreaming())
				{
					DataInputStream is = new DataInputStream(r_entity.getContent());
					is.readFully(result);
				}
			}
		}
		catch (Exception e)
		{
			Log.d("Exception While Connecting", "" + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		}
		// When HttpClient instance is no longer needed,
		// shut down the connection manager to ensure
		// immediate deallocation of all system resources
		httpclient.getConnectionManager()
				.shutdown();
		
		boolean result = false;
		
		try
		{
			// If execute threw, response is still null here, so this throws, the catch below runs
			// and the result is false. A status line of "HTTP/1.1 200 OK" gives true.
			String statusline = response.getStatusLine()
					.toString();
			if (statusline.contains("200")) {
				result = true;
			}
		}
		catch (Exception e){
			result = false;
		}		
		
		return result;
	}
        
    /**
     * The engine is created once, and ctx is used only on that first call; later calls return the
     * same engine and ignore ctx.
     */
    public TextToSpeech getTts(Context ctx)
    {
    	if (tts == null){
    		tts = new TextToSpeech(ctx, this);
    	}
    	return tts;
    }
    
    
    @Override
	public void onInit(int status)
	{
		// Sets a locale built from three-letter codes, whatever the status value is.
		Locale loc = new Locale("spa", "ESP"); //$NON-NLS-1$ //$NON-NLS-2$
		tts.setLanguage(loc);
	}
    
    /**
     * Loads section.title as UTF-8 lines and maps each title to its line index; lines "Home" and
     * "News" give Home to 0 and News to 1. With a duplicate title the later index wins. On
     * IOException the map keeps its earlier contents.
     */
    private void decodeSectionNamesResolver()
	{

		try
		{
			
			sectionNames = Util.loadLinesUTF8(getAssetsFile("section.title")); //$NON-NLS-1$
			if (sectionNames != null) {
				sectionsNamesResolver = new HashMap<String, Integer>();
				int len = sectionNames.length;
				for (int i = 0; i < len; i++) {
					sectionsNamesResolver.put(sectionNames[i], i);
					System.out.println("sectionNames: " +sectionNames[i] +" -> " + i);
				}
			}
			
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
	}
    
    /**
     * Does the same for section.id, using loadLines, which is a different call from the UTF-8
     * loader above.
     */
    private void decodeSectionCapoIDsResolver()
	{

		try
		{
			
			sectionIDs = Util.loadLines(getAssetsFile("section.id")); //$NON-NLS-1$
			if (sectionIDs != null) {
				sectionsCapoIDsResolver = new HashMap<String, Integer>();
				int len = sectionIDs.length;
				for (int i = 0; i < len; i++) {
					sectionsCapoIDsResolver.put(sectionIDs[i], i);
					System.out.println("sectionIDs: " +sectionIDs[i] +" -> " + i);
				}
			}
			
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
	}
    
    private void decodeSectionIntIDToCapoIDResolver()
	{

		try
		{
			
			// Reuses the ids loaded by decodeSectionCapoIDsResolver and reads the file again only
			// if they are null.
			if (this.sectionIDs == null) this.sectionIDs = Util.loadLines(getAssetsFile("section.id")); //$NON-NLS-1$
			
			if (this.sectionIDs != null) {
				this.sectionIntIDToCapoIDResolver = new HashMap<Integer, String>();
				int len = this.sectionIDs.length;
				for (int i = 0; i < len; i++) {
					this.sectionIntIDToCapoIDResolver.put(i, this.sectionIDs[i]);
					System.out.println("sectionNames: " +this.sectionIDs[i] +" -> " + i);
				}
			}
			
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
	}
    
    
    public boolean isDisabled() {
    	// Defaults to false when the flag has never been stored.
    	return this.sharedPrefs.getBoolean("disabled",false); //$NON-NLS-1$
    }
    
    public void setDisabled(boolean disabled) {
    	this.prefsEditor.putBoolean("disabled",disabled); //$NON-NLS-1$
    	this.prefsEditor.commit();
    }
    
    public String getDisabledMessage() {
    	return this.sharedPrefs.getString("disabledMessage","");  //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    public void setDisabledMessage(String disabledMessage) {
    	this.prefsEditor.putString("disabledMessage",disabledMessage); //$NON-NLS-1$
    	this.prefsEditor.commit();
    }
    
    
	public String getSectionNameById(int id)
	{
		// id is an index into the title lines; an id outside them throws
		// ArrayIndexOutOfBoundsException.
		return sectionNames[id];
	}
	
	public String getAppId() {
		return appId;
	}
	
	public boolean isGoogleMapsAllowed() {
		return allowGoogleMaps;
	}
	
	public int getAppBuildTime() {
		return appBuildTime;
	}
	
	public boolean isOnlineLoader() {
		return onlineLoader;
	}
	
	public void setOnlineLoader(boolean onlineLoader) {
		this.onlineLoader = onlineLoader;
	}
	
	/**
	 * Each store call commits right away, so the value is written before the call returns.
	 */
	public void storeIntValue(String name, int value) {
    	this.prefsEditor.putInt(name,value);
    	this.prefsEditor.commit();
    }
    
    public int retrieveIntValue(String name,int defValue) {
    	return this.sharedPrefs.getInt(name,defValue);
    }
	
	public void storeStringValue(String name, String value) {
    	this.prefsEditor.putString(name,value);
    	this.prefsEditor.commit();
    }
    
    public String retrieveStringValue(String name,String defValue) {
    	return this.sharedPrefs.getString(name,defValue);
    }
    
    /**
     * Writes name_size and then name_0 up to name_(n-1); for "tags" holding [a, b] this gives
     * tags_size=2, tags_0=a and tags_1=b. Entries left over from a longer earlier array stay
     * stored, but retrieval stops at the new size.
     */
    public void storeStringArray(String name, ArrayList<String> array) {
    	this.prefsEditor.putInt(name+"_size", array.size()); //$NON-NLS-1$
    	for (int i=0;i<array.size();i++) {
    		this.prefsEditor.remove(name+"_"+i); //$NON-NLS-1$
    		this.prefsEditor.putString(name+"_"+i,array.get(i)); //$NON-NLS-1$
    	}
    	this.prefsEditor.commit();
    }
    
    /**
     * Gives an empty list when nothing is stored, and a null element for any index whose key is
     * missing.
     */
    public ArrayList<String> retrieveStringArray(String name) {
    	ArrayList<String> array = new ArrayList<String>();
    	int size = this.sharedPrefs.getInt(name+"_size", 0); //$NON-NLS-1$
    	for (int i=0;i<size;i++) {
    		array.add(this.sharedPrefs.getString(name+"_"+i, null)); //$NON-NLS-1$
    	}
    	return array;
    }

	public int getSectionIdByName(String parameter)
	{
		// The Integer from the map is unboxed, so a name that is not in the map throws
		// NullPointerException instead of returning a value.
		return this.sectionsNamesResolver.get(parameter);
	}
	
	public int getSectionIdByCapoID(String parameter)
	{
		return this.sectionsCapoIDsResolver.get(parameter);
	}
	
	public String getSectionCapoIDByIntID(int parameter)
	{
		// Returns null for an id that has no entry.
		return this.sectionIntIDToCapoIDResolver.get(parameter);
	}

	public String getAppVersion() {
		return this.appVersion;
	}
	
}
