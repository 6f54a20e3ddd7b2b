// Stands for Firebase in-app messaging's serving protos (not served): an impression of a campaign, the
// list of impressions, and the backend's answer with its messages.
package com.google.internal.firebase.inappmessaging.v1.sdkserving

class CampaignImpression(private val campaignId: String) { fun getCampaignId() = campaignId }

class CampaignImpressionList(private val seen: List<CampaignImpression>) { fun getAlreadySeenCampaignsList() = seen }

class FetchEligibleCampaignsResponse(private val messages: List<*>) { fun getMessagesList() = messages }
