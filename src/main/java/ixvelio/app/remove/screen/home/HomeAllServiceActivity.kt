package ixvelio.app.remove.screen.home

import androidx.appcompat.app.AppCompatActivity

/** The sheet of all services (its list is built by ActionHandlerLambda kind 4). */
class HomeAllServiceActivity : AppCompatActivity()
