/*
 * Bundles physiological data, profile and email into one request body.
 */
package com.garvefen.mobifitnessglobal.data.api.request

data class ProfileRequest(val physiologicalData: PhysiologicalData, val profile: Profile, val email: Email)
