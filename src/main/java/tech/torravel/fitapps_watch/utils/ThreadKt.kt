package tech.torravel.fitapps_watch.utils
