package com.melretro.app.webservice.model.config;

import com.google.gson.annotations.Expose;

public class Config {
	@Expose
	private int ratingDialogue;
	
	public Config() {	}
	
	/**
	 * @return <code>true</code> if the rating dialogue should be shown, <code>false</code> otherwise.
	 */
	public boolean showRatingDialogueConfig() {
		// Only exactly 1 enables the dialogue. A missing value reads as 0, which disables it.
		return ratingDialogue == 1;
	}

}
