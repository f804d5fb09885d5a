package app.wifispeed.viewmodel

// 测速状态
enum class SpeedTestState {
    /**
     * INIT is also the starting value of SpeedTestViewModel.stateLiveData.
     */
    INIT,      // 初始状态
    TESTING,   // 测速中
    END      // 测速完成
}
