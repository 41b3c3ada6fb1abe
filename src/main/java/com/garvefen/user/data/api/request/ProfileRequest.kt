/*
 * Profile request body holding physiological data, profile and email, all three required.
 */
package com.garvefen.user.data.api.request

data class ProfileRequest(val physiologicalData: PhysiologicalData, val profile: Profile, val email: Email)
