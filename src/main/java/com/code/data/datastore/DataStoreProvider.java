/*
 * Builds an InstagramDataStore on demand from six lazily resolved dependencies, as a Factory. Each
 * call to get resolves every provider, casts each result to the type the data store's constructor
 * expects and returns a new InstagramDataStore. Nothing is cached here, so two calls give two
 * separate data store instances.
 */
package com.code.data.datastore;

import android.content.Context;

import com.code.data.utils.DataUtils;

import executor.PostExecutionThread;
import inject.Factory;
import app.mapping.MediaFileMapper;
import app.mapping.MediaMapper;
import inject.LazyProvider;
import remote.ApiService;

public final class DataStoreProvider implements Factory
{

	public final LazyProvider contextProvider;

	public final LazyProvider serviceProvider;

	public final LazyProvider mapperProvider;

	public final LazyProvider postExecutionThreadProvider;

	public final LazyProvider webViewResultMapperProvider;

	public final LazyProvider dataUtilsProvider;

	/**
	 * The providers must be passed in the order the fields are declared, because get casts each
	 * one to a fixed type; a provider yielding the wrong type throws ClassCastException at get
	 * time, not here.
	 */
	public DataStoreProvider(LazyProvider contextprovider, LazyProvider serviceprovider, LazyProvider mapperprovider, LazyProvider postExecutionThreadProvider, LazyProvider webViewProvider, LazyProvider dataUtilsProvider)
	{
		this.contextProvider = contextprovider;
		this.serviceProvider = serviceprovider;
		this.mapperProvider = mapperprovider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.webViewResultMapperProvider = webViewProvider;
		this.dataUtilsProvider = dataUtilsProvider;
	}

	@Override
	public final Object get()
	{
		final Context context = (Context) this.contextProvider.get();
		final ApiService service = (ApiService) this.serviceProvider.get();
		final MediaMapper mapper = (MediaMapper) this.mapperProvider.get();
		final PostExecutionThread postExecutionThread = (PostExecutionThread) this.postExecutionThreadProvider.get();
		final MediaFileMapper webViewResultMapper = (MediaFileMapper) this.webViewResultMapperProvider.get();
		final DataUtils dataUtils = (DataUtils) this.dataUtilsProvider.get();
		// Argument order matches the InstagramDataStore constructor, so the webViewProvider result
		// becomes its MediaFileMapper.
		Object instagramDataStore = new InstagramDataStore(context, service, mapper, postExecutionThread, webViewResultMapper, dataUtils);
		return instagramDataStore;
	}

}
