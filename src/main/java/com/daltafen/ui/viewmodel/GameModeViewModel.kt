package com.daltafen.ui.viewmodel

import app.data3.AppDataRepository
import app.ui.TimeProvider
import app.usecase2.AddPaymentCard
import app.usecase2.FetchByType
import app.usecase2.GetCategories
import app.usecase2.GetFavorites
import app.usecase2.UpdateProfile
import javax.inject.Inject
import model.SessionViewModel
import usecase2.GamePacketUseCase
import usecase2.GameUseCase
import usecase2.GetGameEvents

/**
 * The game-mode screen's view model. Its factory hands in these use cases, then the base
 * config holder and the session's auth manager, user and profile use cases.
 */
class GameModeViewModel @Inject constructor(
    private val getCategories: GetCategories,
    private val updateProfile: UpdateProfile,
    private val gamePacketUseCase: GamePacketUseCase,
    private val getGameEvents: GetGameEvents,
    private val gameUseCase: GameUseCase,
    private val appDataRepository: AppDataRepository,
    private val timeProvider: TimeProvider,
    private val addPaymentCard: AddPaymentCard,
    private val getFavorites: GetFavorites,
    private val fetchByType: FetchByType
) : SessionViewModel()
