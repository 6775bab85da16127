/*
 * Category keys that buildLeaderItem in TeamStatisticsViewModel matches to choose labels.
 */
package app.viewmodel

object StatCategories {
  const val points = "points"
  const val assists = "assists"
  const val rebounds = "rebounds"
}
