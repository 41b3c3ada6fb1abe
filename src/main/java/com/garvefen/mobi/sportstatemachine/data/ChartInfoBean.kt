package com.garvefen.mobi.sportstatemachine.data

/**
 * Response of the radar-chart request (SportService.chartInfo); nothing reads its fields yet.
 */
class ChartInfoBean
