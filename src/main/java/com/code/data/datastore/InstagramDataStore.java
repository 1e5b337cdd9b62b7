/*
 * Holds the collaborators that Instagram data access works with: context, API service, the two
 * mappers, the post-execution thread and DataUtils. The constructor only checks and stores them,
 * and all fields are final and public.
 */
package com.code.data.datastore;

import android.content.Context;

import checks.ParameterChecks;
import com.code.data.utils.DataUtils;
import executor.PostExecutionThread;
import app.mapping.MediaFileMapper;
import app.mapping.MediaMapper;
import remote.ApiService;

public final class InstagramDataStore
{

	public final ApiService service;

	public final MediaMapper mapper;

	public final PostExecutionThread postExecutionThread;

	public final MediaFileMapper webViewResultMapper;

	public final DataUtils dataUtils;

	public final Context context;

	public InstagramDataStore(Context context, ApiService service, MediaMapper mapper, PostExecutionThread postExecutionThread, MediaFileMapper webViewResultMapper, DataUtils dataUtils)
	{
		// Each dependency is passed to ParameterChecks.checkNotNull under its parameter name
		// before any field is assigned.
		ParameterChecks.checkNotNull(context, "context");
		ParameterChecks.checkNotNull(service, "service");
		ParameterChecks.checkNotNull(mapper, "mapper");
		ParameterChecks.checkNotNull(postExecutionThread, "postExecutionThread");
		ParameterChecks.checkNotNull(webViewResultMapper, "webViewResultMapper");
		ParameterChecks.checkNotNull(dataUtils, "dataUtils");
		this.context = context;
		this.service = service;
		this.mapper = mapper;
		this.postExecutionThread = postExecutionThread;
		this.webViewResultMapper = webViewResultMapper;
		this.dataUtils = dataUtils;
	}

}
