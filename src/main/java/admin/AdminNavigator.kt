package admin

/** The admin feed screen as its presenter (app.admin.AdminPresenter) sees it. */
interface AdminNavigator
