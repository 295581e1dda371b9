{
 "desc": "The story of series 18.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series18.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2018",
 "fromSiteName": "Tiger"
}
