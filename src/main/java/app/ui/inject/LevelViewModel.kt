package app.ui.inject

interface LevelViewModel {
    fun onRefresh()
    fun onFloorSelected(floor: Int)
    fun onNextLevel()
    fun onPreviousLevel()
}
