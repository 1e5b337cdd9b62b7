package com.code.data.datastore;

import com.code.data.scrapper.ContentParser;
import com.code.data.utils.DataUtils;
import com.code.data.utils.MediaCodecUtils;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.ContentSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * First step of MediaConfigProvider's fetch: takes the Pinterest selector (pis) of the given app
 * config and builds the ContentParser from its encrypted fields, the same way the other fetchers
 * do. Emits both as a Pair (selector first); the download step reads them from it.
 */
public final class ParserSetupLambda implements Callable<Pair<ContentSelector, ContentParser>> {

    public final AppConfig appConfig;
    public final PostRepository repository;

    public ParserSetupLambda(AppConfig appConfig, PostRepository repository) {
        this.appConfig = appConfig;
        this.repository = repository;
    }

    @Override
    public Pair<ContentSelector, ContentParser> call() {
        ContentSelector selector = appConfig.getPis();
        // Without a selector in the config there is nothing to parse with; the stream fails.
        if (selector == null) {
            throw new IllegalStateException("No content selector in the app config");
        }
        DataUtils dataUtils = repository.getDataUtils();
        ContentParser parser = new ContentParser();
        parser.setScript(MediaCodecUtils.decryptAes(selector.getParser(), null, null));
        parser.setWebviewScript(MediaCodecUtils.decryptAes(selector.getWs(), null, null));
        // Missing or unreadable lists and maps become empty ones, so the parser never holds null.
        List<String> watchResources = dataUtils.deserialize(
                MediaCodecUtils.decryptAes(selector.getWr(), null, null), new StringListTypeToken().getType());
        parser.setWatchResources(watchResources != null ? watchResources : new ArrayList<>());
        Map<String, String> urlConverter = dataUtils.deserialize(
                MediaCodecUtils.decryptAes(selector.getCv(), null, null), new StringMapCopyTypeToken().getType());
        parser.setUrlConverter(urlConverter != null ? urlConverter : new HashMap<>());
        parser.setUseUAPC(selector.getUseUAPC());
        parser.setAllowAds(selector.getAllowAds());
        parser.setWsDelay(selector.getWsDla());
        parser.setWsjnDelay(selector.getWsjnDla());
        parser.setVidato(selector.getVidato());
        return new Pair<>(selector, parser);
    }
}
