package tech.torravel.fitapps_data_manager.domain.model
