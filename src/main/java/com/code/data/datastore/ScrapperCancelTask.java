/*
 * Cancels a WebViewScrapper as a CancellableTask, with kind deciding whether a log line comes
 * first. Kinds 1 and 2 write an empty verbose message through every registered logger and then
 * cancel. Kind 0 and any other kind cancel without logging.
 */
package com.code.data.datastore;

import com.code.data.scrapper.webview.WebViewScrapper;

import checks.ParameterChecks;
import functions.CancellableTask;
import logging.AppLogHolder;

public final class ScrapperCancelTask implements CancellableTask
{

	public final WebViewScrapper scrapper;

	public final int kind;

	public ScrapperCancelTask(WebViewScrapper scrapper, int kind)
	{
		this.kind = kind;
		this.scrapper = scrapper;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
			case 0:
			{
				final WebViewScrapper scrapper = this.scrapper;
				// The scrapper is null-checked before each cancel call.
				ParameterChecks.checkNotNull(scrapper, "$scrapper");
				scrapper.cancel();
				return;
			}
			case 1:
			{
				final WebViewScrapper scrapper2 = this.scrapper;
				ParameterChecks.checkNotNull(scrapper2, "$scrapper");
				// The empty array makes logVerbose write an empty message at VERBOSE priority.
				Object[] lmlObject = new Object[]{};
				AppLogHolder.logger.getClass();
				MultiLogger.logVerbose(lmlObject);
				scrapper2.cancel();
				return;
			}
			case 2:
			{
				final WebViewScrapper scrapper3 = this.scrapper;
				ParameterChecks.checkNotNull(scrapper3, "$scrapper");
				Object[] lmlObject2 = new Object[]{};
				AppLogHolder.logger.getClass();
				MultiLogger.logVerbose(lmlObject2);
				scrapper3.cancel();
				return;
			}
			default:
			{
				final WebViewScrapper scrapper4 = this.scrapper;
				ParameterChecks.checkNotNull(scrapper4, "$scrapper");
				scrapper4.cancel();
				return;
			}
		}
	}

}
