/*
 * Wraps the push topics read from the JSON key "topics".
 */
package com.melretro.app.webservice.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.melretro.app.webservice.model.push.TopicWebModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Push configuration model.
 *
 */
public class PushConfig {
	
	@Expose
	@SerializedName("topics")
	private List<TopicWebModel> topicWebModelList;
	
	/**
	 * @see #topicWebModelList
	 */
	public List<TopicWebModel> getTopicList() {
		// When the topics list is missing, each call returns a new empty list, so callers can
		// iterate without a null check.
		return topicWebModelList == null ? new ArrayList<TopicWebModel>() : topicWebModelList;
	}
}
