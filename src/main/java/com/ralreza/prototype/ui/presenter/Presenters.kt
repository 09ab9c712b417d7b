/*
 * Declares presenter types as empty interfaces, one per name, so that implementations and
 * injection points can refer to them. None declares any method, so they only mark types.
 */
package com.ralreza.prototype.ui.presenter

interface ListPresenter

interface DetailPresenter

interface CommentPresenter

interface SharePresenter

interface ProfilePresenter

interface LoginPresenter

interface SearchPresenter

interface FollowPresenter

interface HomePresenter

interface HistoryPresenter

interface TopicPresenter

interface DraftPresenter

interface FavoritePresenter

interface ArticlePresenter

interface UserPresenter

interface AdPresenter

interface RedPacketPresenter

interface InvitePresenter

interface WalletPresenter

interface MessagePresenter

interface NotifyPresenter

interface RankPresenter

interface TopicListPresenter

interface TaskPresenter
