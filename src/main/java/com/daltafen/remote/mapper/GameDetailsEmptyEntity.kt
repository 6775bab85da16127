/*
 * Supplies a blank ArticleModuleEntity with every text field empty and no related content, built
 * anew on each call of the lambda.
 */
package com.daltafen.remote.mapper

import app.model2.ArticleModuleEntity

internal val GameDetailsEmptyEntity: () -> ArticleModuleEntity
    get() = {
        ArticleModuleEntity(
        filter = "",
        contentId = "",
        sponsorshipLogoImg = "",
        heroImgUrl = "",
        author = "",
        date = "",
        title = "",
        subTitle = "",
        eventId = "",
        shareUrl = "",
        relatedContent = emptyList()
        )
    }
