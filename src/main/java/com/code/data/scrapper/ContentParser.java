package com.code.data.scrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a page scraper needs for one site, built from that site's ContentSelector: the scripts
 * run in the WebView (plain page and JSON-data variants), the resources to watch for, URL
 * rewrite rules (regex to replacement, applied in map order), URLs that mean "not found",
 * file extensions to ignore, page events that trigger the scripts, and WebView settings.
 */
public final class ContentParser {
    private String script;
    private String webviewScript;
    private String webViewScriptJson;
    private List<String> watchResources = new ArrayList<>();
    private Map<String, String> urlConverter = new HashMap<>();
    private Map<String, Object> urlConverterExtra = new HashMap<>();
    private List<String> urlErrors = new ArrayList<>();
    private List<String> blacklistFiles = new ArrayList<>();
    private List<String> blacklistJsonFiles = new ArrayList<>();
    private List<String> useWSJNPageEvents;
    private boolean useWSPageEvent;
    private boolean useWSJNPageEvent;
    private boolean useUAPC;
    private boolean allowAds;
    private Long wsDelay = 3000L;
    private Long wsjnDelay = 500L;
    private Boolean vidato;

    public String getScript() { return script; }
    public void setScript(String script) { this.script = script; }

    public String getWebviewScript() { return webviewScript; }
    public void setWebviewScript(String webviewScript) { this.webviewScript = webviewScript; }

    public String getWebViewScriptJson() { return webViewScriptJson; }
    public void setWebViewScriptJson(String webViewScriptJson) { this.webViewScriptJson = webViewScriptJson; }

    public List<String> getWatchResources() { return watchResources; }
    public void setWatchResources(List<String> watchResources) { this.watchResources = watchResources; }

    public Map<String, String> getUrlConverter() { return urlConverter; }
    public void setUrlConverter(Map<String, String> urlConverter) { this.urlConverter = urlConverter; }

    /** Extra rewrite rule sets by name, e.g. "audio_only" to a map of regex to replacement. */
    public Map<String, Object> getUrlConverterExtra() { return urlConverterExtra; }
    public void setUrlConverterExtra(Map<String, Object> urlConverterExtra) { this.urlConverterExtra = urlConverterExtra; }

    public List<String> getUrlErrors() { return urlErrors; }
    public void setUrlErrors(List<String> urlErrors) { this.urlErrors = urlErrors; }

    public List<String> getBlacklistFiles() { return blacklistFiles; }
    public void setBlacklistFiles(List<String> blacklistFiles) { this.blacklistFiles = blacklistFiles; }

    public List<String> getBlacklistJsonFiles() { return blacklistJsonFiles; }
    public void setBlacklistJsonFiles(List<String> blacklistJsonFiles) { this.blacklistJsonFiles = blacklistJsonFiles; }

    public List<String> getUseWSJNPageEvents() { return useWSJNPageEvents; }
    public void setUseWSJNPageEvents(List<String> useWSJNPageEvents) { this.useWSJNPageEvents = useWSJNPageEvents; }

    public boolean getUseWSPageEvent() { return useWSPageEvent; }
    public void setUseWSPageEvent(boolean useWSPageEvent) { this.useWSPageEvent = useWSPageEvent; }

    public boolean getUseWSJNPageEvent() { return useWSJNPageEvent; }
    public void setUseWSJNPageEvent(boolean useWSJNPageEvent) { this.useWSJNPageEvent = useWSJNPageEvent; }

    public boolean getUseUAPC() { return useUAPC; }
    public void setUseUAPC(boolean useUAPC) { this.useUAPC = useUAPC; }

    public boolean getAllowAds() { return allowAds; }
    public void setAllowAds(boolean allowAds) { this.allowAds = allowAds; }

    public Long getWsDelay() { return wsDelay; }
    public void setWsDelay(Long wsDelay) { this.wsDelay = wsDelay; }

    public Long getWsjnDelay() { return wsjnDelay; }
    public void setWsjnDelay(Long wsjnDelay) { this.wsjnDelay = wsjnDelay; }

    /** Whether videos may play without a user gesture; null leaves the WebView default. */
    public Boolean getVidato() { return vidato; }
    public void setVidato(Boolean vidato) { this.vidato = vidato; }
}
